/*
 * Builds the invitations screen from two bindings. The header is inflated straight into the
 * activity's root, and InvitationListFragment fills flGoods. Stats are fetched into the header's
 * tvCurrentBonus on every onResume, and the list refreshes in onRestart, so returning from
 * InputInviteInfoActivity updates both. All subscriptions, including the one ApiObserver hands
 * over in onSubscribe, go into one CompositeDisposable cleared in onDestroy.
 */
package com.evroren.miniprompter.ui.activity

import android.content.Intent
import android.os.Bundle
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.InviteStats
import com.evroren.miniprompter.databinding.ActivityInvitationListBinding
import com.evroren.miniprompter.databinding.InvitationListHeaderBinding
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.InvitationListFragment
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The invitations (activity_invitation_list): the 30-day stats and the invite link in the header, the list
 * (InvitationListFragment) below, and the way to fill in an invitation (InputInviteInfoActivity).
 */
class InvitationListActivity : BaseActivity() {

    private lateinit var header: InvitationListHeaderBinding
    /**
     * Created once with the activity and kept, so onRestart can call onRefresh on the same
     * instance it placed.
     */
    private val fragment = InvitationListFragment()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的邀请"
        val binding = ActivityInvitationListBinding.inflate(layoutInflater)
        // attachToParent true adds the header to binding.root immediately, before the root becomes
        // the content view.
        header = InvitationListHeaderBinding.inflate(layoutInflater, binding.root, true)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().replace(binding.flGoods.id, fragment).commit()
        header.btUserAction.setOnClickListener { startActivity(Intent(this, InputInviteInfoActivity::class.java)) }
        header.tvPromoteAction.setOnClickListener {
            // The tap fetches the invite link and copies it to the clipboard; errors are ignored.
            disposables.add(UserInfoManager.fetchInviteLinkObservable().subscribe({ AppUIUtils.copyToClipboard(this, it) }, {}))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header picks up changes made on other screens.
        AppContext.getRepository()!!.getInviteStats(true).subscribe(object : ApiObserver<InviteStats>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onApiError(e: ApiException) = ToastUtils.showToast(this@InvitationListActivity, 3, e.displayMessage)

            override fun onNext(stats: InviteStats) {
                header.tvCurrentBonus.text = stats.text
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        fragment.onRefresh()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
