/*
 * Lists the member's one-day trial codes from a single request, without paging, under a header row
 * labelled for code and state. The set of copied codes is read from preferences before the
 * request, and the adapter is built only once the codes arrive. onDestroy clears the request's
 * subscription.
 */
package com.evroren.miniprompter.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.base.BaseActivity
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.adapter.ActivationCodeAdapter2
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.ActivationItem
import com.evroren.miniprompter.databinding.ActivityOneDayCodeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The member's one-day trial codes (getOneDayCode), one row per code (ActivationCodeAdapter2); the
 * codes already copied are kept under "copied_code".
 */
class OneDayCodeActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOneDayCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "一天会员体验码"
        binding.tableTitle.tvCode.text = "体验码"
        binding.tableTitle.tvState.text = "状态"
        // The copy button is hidden but keeps its place, so the header's columns line up with the
        // rows' copy buttons.
        binding.tableTitle.btnCopy.visibility = View.INVISIBLE
        // Read once per screen. If nothing has been copied yet, the set is null and reaches the
        // adapter as null; otherwise the adapter gets a mutable copy of the stored set.
        val copied = getSharedPreferences("miniprompter", Context.MODE_PRIVATE).getStringSet("copied_code", null)
        AppContext.repository!!.getOneDayCode(true).subscribe(object : ApiObserver<List<ActivationItem>>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            // On an error only a toast is shown and the list never gets an adapter, so it stays
            // empty.
            override fun onApiError(e: ApiException) {
                ToastUtils.show(this@OneDayCodeActivity, 3, e.displayMessage)
            }

            override fun onNext(codes: List<ActivationItem>) {
                binding.list.adapter = ActivationCodeAdapter2(this@OneDayCodeActivity, codes, copied?.toHashSet())
            }
        })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
