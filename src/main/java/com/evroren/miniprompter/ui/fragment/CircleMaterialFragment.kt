/*
 * Lists promotion materials page by page through BaseListFragment. Each requestData call asks
 * getMaterialList for pageIndex with 15 items. The items go to handleData, or the error message
 * goes to onLoadFailed. Subscriptions are kept in a CompositeDisposable that is cleared with the
 * view.
 */
package com.evroren.miniprompter.ui.fragment

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.BaseListFragment
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.adapter.MaterialRecyclerViewAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.MaterialItem
import com.evroren.miniprompter.manager.UserInfoManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The promotion materials for WeChat Moments (MaterialRecyclerViewAdapter), opened by AppUIUtils.openCircleMaterials.
 * A logged-in user's invite link is fetched first, so the texts carry it in place of {{link}}.
 */
class CircleMaterialFragment : BaseListFragment<MaterialItem>() {

    private val disposables = CompositeDisposable()

    override fun getPageSize() = 15

    override fun createAdapter(): BaseRecyclerAdapter<MaterialItem> = MaterialRecyclerViewAdapter(requireActivity(), recyclerView)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun requestData(refresh: Boolean) {
        // The invite link is fetched only on a refresh and only for a logged-in user. Later pages
        // start no fetch, and a logged-out user skips it entirely.
        if (refresh && UserInfoManager.isLoggedIn()) UserInfoManager.fetchInviteLink()
        AppContext.getRepository()!!.getMaterialList(pageIndex, getPageSize(), null, refresh)
            .subscribe(object : ApiObserver<ListWrapper<MaterialItem>>() {
                override fun onApiError(e: ApiException) {
                    ToastUtils.showToast(activity, 3, e.getDisplayMessage())
                    // The error both shows a toast and goes to onLoadFailed, so the list's failed
                    // state carries the same message.
                    onLoadFailed(e.getDisplayMessage())
                }

                override fun onNext(materials: ListWrapper<MaterialItem>) = handleData(materials.list)

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }
}
