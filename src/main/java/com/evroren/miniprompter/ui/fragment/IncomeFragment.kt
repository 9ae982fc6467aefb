/*
 * Shows the user's balance and invitation stats, and opens the income-related pages. The balance
 * is set from UserInfoManager on every resume from the cached userInfo, and again whenever
 * userInfoLiveData emits. On resume, a logged-in user also fetches invite stats. A successful
 * fetch fills the three counters and calls refreshUserInfo, whose result reaches tvBalance through
 * the observer. Account-bound pages are wrapped in ifLoggedIn.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.InviteStats
import com.evroren.miniprompter.databinding.MainIncomeBinding
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.InvitationListActivity
import com.evroren.miniprompter.ui.activity.VIPFunctionActivity
import com.evroren.miniprompter.ui.activity.WithdrawalsActivity
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Income tab: the balance and the 30-day invitation stats, withdrawals, the balance log, the invitations, the invite
 * link, the member page and the promotion materials.
 */
class IncomeFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so callbacks that arrive after the view is
     * gone find null and do nothing.
     */
    private var binding: MainIncomeBinding? = null
    private val disposables = CompositeDisposable()

    /**
     * Wraps an action in a listener that runs it only when checkLoggedIn returns true; what a
     * guest sees is left to checkLoggedIn.
     */
    private fun ifLoggedIn(open: () -> Unit) = View.OnClickListener {
        if (AppUIUtils.checkLoggedIn(requireContext())) open()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainIncomeBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewOpenVip.setOnClickListener { AppUIUtils.openMemberPage(requireContext(), null) }
        binding.viewMaterial.setOnClickListener { AppUIUtils.openCircleMaterials(requireContext()) }
        binding.viewVipFunction.setOnClickListener { startActivity(Intent(requireContext(), VIPFunctionActivity::class.java)) }
        binding.btWithdrawals.setOnClickListener(ifLoggedIn { startActivity(Intent(requireContext(), WithdrawalsActivity::class.java)) })
        binding.btnBalanceLog.setOnClickListener(ifLoggedIn {
            startActivity(Intent(requireContext(), BackFragmentActivity::class.java)
                .putExtra("fragmentClassName", BalanceListFragment::class.java.name)
                .putExtra("title", "余额明细"))
        })
        binding.viewInvitationLog.setOnClickListener(ifLoggedIn { startActivity(Intent(requireContext(), InvitationListActivity::class.java)) })
        binding.viewShare.setOnClickListener(ifLoggedIn {
            // The link is copied once fetched; the empty error handler swallows a failed fetch.
            disposables.add(UserInfoManager.fetchInviteLinkObservable().subscribe({ AppUIUtils.copyToClipboard(requireContext(), it) }, {}))
        })
        // Observing with viewLifecycleOwner ties updates to the view; a null user shows 0.0.
        UserInfoManager.userInfoLiveData.observe(viewLifecycleOwner) { binding.tvBalance.text = (it?.balance ?: 0.0).toString() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding?.tvBalance?.text = (UserInfoManager.userInfo?.balance ?: 0.0).toString()
        // A guest keeps whatever the counters already show and makes no stats call.
        if (!UserInfoManager.isLoggedIn()) return
        AppContext.getRepository()!!.getInviteStats(true).subscribe(object : ApiObserver<InviteStats>() {
            override fun onSubscribe(d: Disposable) {
                // Added so that onDestroyView can clear a request still in flight.
                disposables.add(d)
            }

            // API errors are ignored, and the counters keep their last values.
            override fun onApiError(e: ApiException) {}

            override fun onNext(stats: InviteStats) {
                // binding is null here if the view was destroyed before the response arrived.
                binding?.let {
                    it.tvInvitationCount.text = stats.total.toString()
                    it.tvPayCount.text = stats.total_paid.toString()
                    it.tvBonus.text = stats.total_award.toString()
                }
                // Asks for fresh user info after each stats result; the new balance then reaches
                // tvBalance through the userInfoLiveData observer.
                UserInfoManager.refreshUserInfo()
            }
        })
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
