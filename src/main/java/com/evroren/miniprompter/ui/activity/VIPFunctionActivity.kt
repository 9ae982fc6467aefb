/*
 * Shows the member privileges page in a web view under a custom toolbar. The page address is
 * requested from the repository under the key vip_ability. On success a WebViewFragment for that
 * address fills flFrame. The request's subscription is cleared in onDestroy.
 */
package com.evroren.miniprompter.ui.activity

import android.os.Bundle
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.ui.fragment.WebViewFragment
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.databinding.ActivityVipFunctionBinding
import com.evroren.miniprompter.ui.uiutils.FragmentProvider
import com.evroren.miniprompter.utils.PermissionHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The member functions (activity_vip_function): the "vip_ability" page, as VipDialog opens it, in fl_frame.
 */
class VIPFunctionActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVipFunctionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The built-in action bar is hidden; toolbarTitle in the layout carries the title instead.
        supportActionBar?.hide()
        binding.toolbarTitle.text = "会员特权"
        // On a recreation the fragment manager restores the web page fragment, so the address is
        // not requested again.
        if (savedInstanceState != null) return
        AppContext.repository!!.getSupportUrl("vip_ability", false).subscribe(object : ApiObserver<String>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onApiError(e: ApiException) {
                ToastUtils.show(this@VIPFunctionActivity, 3, e.displayMessage)
            }

            override fun onNext(url: String) {
                // The query id=1 is appended to the returned address, and PermissionHelper and
                // FragmentProvider are passed to the web page fragment.
                val page = WebViewFragment.newInstance(url + "?id=1", false, PermissionHelper, payFragmentFun = FragmentProvider)
                // The reply can arrive after the activity has saved its state.
                // commitAllowingStateLoss lets the transaction go through then instead of
                // throwing.
                supportFragmentManager.beginTransaction().replace(binding.flFrame.id, page).commitAllowingStateLoss()
            }
        })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
