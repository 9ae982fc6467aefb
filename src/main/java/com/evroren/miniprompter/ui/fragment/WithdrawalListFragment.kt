/*
 * Pages through the withdrawal list 15 items at a time. BaseListFragment calls requestData, and
 * the answer goes to handleData or, on an API error, to a toast and onLoadFailed. Subscriptions
 * collect in one composite, which is cleared together with the view.
 */
package com.evroren.miniprompter.ui.fragment

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.BaseListFragment
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.adapter.WithdrawalAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.WithDrawalsItemBean
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The user's withdrawals (WithdrawalAdapter).
 */
class WithdrawalListFragment : BaseListFragment<WithDrawalsItemBean>() {

    private val disposables = CompositeDisposable()

    override fun getPageSize() = 15

    override fun createAdapter(): BaseRecyclerAdapter<WithDrawalsItemBean> = WithdrawalAdapter(context, recyclerView)

    override fun onDestroyView() {
        // Cleared before the base tears the view down, so pending answers no longer reach the
        // adapter; clear, unlike dispose, leaves the composite usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun requestData(refresh: Boolean) {
        // pageIndex comes from the base class, and refresh is passed on unchanged.
        AppContext.getRepository()!!.getWithDrawalsList(pageIndex, getPageSize(), refresh)
            .subscribe(object : ApiObserver<ListWrapper<WithDrawalsItemBean>>() {
                override fun onApiError(e: ApiException) {
                    ToastUtils.showToast(activity, 3, e.getDisplayMessage())
                    onLoadFailed(e.getDisplayMessage())
                }

                override fun onNext(withdrawals: ListWrapper<WithDrawalsItemBean>) = handleData(withdrawals.list)

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }
}
