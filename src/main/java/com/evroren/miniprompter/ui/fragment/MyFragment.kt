package com.evroren.miniprompter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.framework.utils.DisplayUtils
import com.evroren.miniprompter.databinding.MainMyBinding
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.uiutils.AppUIUtils

/**
 * "My" tab: the user's name, the member page, customer service, help and the version.
 */
class MyFragment : Fragment() {

    private lateinit var binding: MainMyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainMyBinding.inflate(inflater, container, false)
        binding.tvCurversion.text = DisplayUtils.getVersionName(requireContext())
        val openMember = View.OnClickListener { AppUIUtils.openMemberPage(requireContext(), null) }
        binding.btOpenVip.setOnClickListener(openMember)
        binding.rlMenuMyVip.setOnClickListener(openMember)
        binding.rlMenuService.setOnClickListener { AppUIUtils.openContactUs(requireContext()) }
        binding.viewHelp.setOnClickListener {
            AppUIUtils.checkKeyValid(requireContext(), "newer_url", "新人教学·疑难解答")
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The user may have logged in or out on another screen.
        binding.tvUsername.text = UserInfoManager.userInfo?.name ?: "未登录"
    }
}
