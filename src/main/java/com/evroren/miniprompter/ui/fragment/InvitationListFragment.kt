/*
 * Shows a paged list of invitation items, 15 per page, loaded from the app repository. requestData
 * asks the repository for the current pageIndex, unwraps the ListWrapper through
 * InvitationListMapper, and passes the list to handleData. On error it shows a toast and calls
 * onLoadFailed. The subscription's Disposable goes into disposables, which onDestroyView clears
 * before the base class teardown, so late results never reach a destroyed view. Item clicks are
 * only logged, and a long press records the row's adapter position.
 */
package com.evroren.miniprompter.ui.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.BaseListFragment
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.adapter.InvitationAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.InvitationItemBean
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

/**
 * className: InvitationListFragment
 * describe: 邀请收益列表
 */
class InvitationListFragment : BaseListFragment<InvitationItemBean>() {

    private val TAG = InvitationListFragment::class.java.simpleName

    /**
     * Collects request subscriptions so onDestroyView can dispose them together.
     */
    private val disposables = CompositeDisposable()

    private var curLongSelectedPosition = 0


    /**
     * A stateless singleton that strips the paging wrapper and passes on only its list.
     */
    private object InvitationListMapper : Function<ListWrapper<InvitationItemBean>, List<InvitationItemBean>> {
        override fun apply(invitationListWrapper: ListWrapper<InvitationItemBean>): List<InvitationItemBean> {
            return invitationListWrapper.list

        }
    }


    override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, realPosition: Int) {
        TLog.verbose(TAG, "onItemClick")
    }

    override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, realPosition: Int): Boolean {
        TLog.verbose(TAG, "onLongItemClick")
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not bound
        // at that moment.
        curLongSelectedPosition = viewHolder.bindingAdapterPosition
        // Returning true consumes the long press.
        return true
    }

    override fun getPageSize() = 15

    override fun createAdapter(): BaseRecyclerAdapter<InvitationItemBean>? {
        return InvitationAdapter(context, recyclerView)
    }

    override fun onRecyclerViewReady(view: RecyclerView) {
        view.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).build())
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun requestData(refresh: Boolean) {
        TLog.verbose(TAG, "requestData")
        // getRepository() is force-unwrapped, so a null repository throws NullPointerException
        // here. refresh is passed to the repository unchanged.
        AppContext.getRepository()!!.getInvitationList(pageIndex, getPageSize(), refresh)
                .map(InvitationListMapper)
                .subscribe(object : ApiObserver<List<InvitationItemBean>>() {
                    override fun onApiError(e: ApiException) {
                        TLog.warn(TAG, "onError -- ${e.getDisplayMessage()}")
                        ToastUtils.showToast(activity, 3,
                                e.getDisplayMessage())
                        e.printStackTrace()
                        onLoadFailed(e.getDisplayMessage())
                    }

                    override fun onNext(invitationList: List<InvitationItemBean>) {
                        TLog.warn(TAG, "onNext")
                        // The page goes to handleData whether or not it is empty.
                        handleData(invitationList)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
    }

}
