/*
 * Shows the user's name and membership, and opens the account pages. showUserInfo reads
 * UserInfoManager.userInfo on resume and on each userInfoLiveData emission, so the header follows
 * log-in, log-out and updates. Orders, card activation and invitations pass checkLoggedIn first;
 * the member page, customer service, help and the manual update check do not.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.utils.DisplayUtils
import com.evroren.miniprompter.databinding.MainMyBinding
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.InvitationListActivity
import com.evroren.miniprompter.ui.activity.MemberCardActiveActivity
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.miniprompter.ui.uiutils.AppUpdate
import java.text.SimpleDateFormat

/**
 * "My" tab: the user's name, the member page, orders, card activation, invitations, customer service, help, the
 * update check and the version.
 */
class MyFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; showUserInfo returns early while it is
     * null.
     */
    private var binding: MainMyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainMyBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.tvCurversion.text = DisplayUtils.getVersionName(requireContext())
        // One listener is shared by the button and the menu row, so both open the same member
        // page.
        val openMember = View.OnClickListener { AppUIUtils.openMemberPage(requireContext(), null) }
        binding.btOpenVip.setOnClickListener(openMember)
        binding.rlMenuMyVip.setOnClickListener(openMember)
        binding.rlMenuService.setOnClickListener { AppUIUtils.openContactUs(requireContext()) }
        binding.viewHelp.setOnClickListener {
            AppUIUtils.checkKeyValid(requireContext(), "newer_url", "新人教学·疑难解答")
        }
        binding.rlMenuMyOrder.setOnClickListener {
            if (AppUIUtils.checkLoggedIn(requireContext())) {
                startActivity(Intent(requireContext(), BackFragmentActivity::class.java)
                    .putExtra("fragmentClassName", OrderListFragment::class.java.name)
                    .putExtra("title", "我的订单"))
            }
        }
        binding.rlMenuCardActivation.setOnClickListener {
            if (AppUIUtils.checkLoggedIn(requireContext())) startActivity(Intent(requireContext(), MemberCardActiveActivity::class.java))
        }
        binding.rlInviteFriends.setOnClickListener {
            if (AppUIUtils.checkLoggedIn(requireContext())) startActivity(Intent(requireContext(), InvitationListActivity::class.java))
        }
        // Passes true, where the home tab's check at start passes false, and no
        // CompositeDisposable.
        binding.viewDetectUpdate.setOnClickListener { AppUpdate.check(requireActivity(), true, null) }
        UserInfoManager.userInfoLiveData.observe(viewLifecycleOwner) { showUserInfo() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    /** The name and, as the VIP tab's header shows it, the membership: 0 none, 600 permanent, else until member_deadline (seconds). */
    private fun showUserInfo() {
        // Returns when the view is gone, since the observer and onResume can both call this.
        val binding = binding ?: return
        val user = UserInfoManager.userInfo
        binding.tvUsername.text = user?.name ?: "未登录"
        binding.tvVipDesc.text = when (user?.member_type) {
            null -> ""
            0 -> "开通会员，尊享更多功能特权"
            600 -> "永久会员"
            else -> "会员到期：" + SimpleDateFormat("yyyy-MM-dd").format(user.member_deadline * 1000)
        }
        // The badge shows for any membership type other than 0, permanent ones included; a guest
        // hides it.
        binding.ivVipType.visibility = if (user != null && user.member_type != 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
