/*
 * Shows a paged list of activation items, 15 per page, loaded from the app repository. requestData
 * asks the repository for the current pageIndex, unwraps each ListWrapper to its plain list
 * through ActivationListMapper, and passes the list to handleData. On error it shows a toast and
 * calls onLoadFailed. Each subscription made here is kept in disposables, which onDestroyView
 * clears before the base class tears down the view. A long press records the row's adapter
 * position, and deleteOrder removes that row once the repository reports the order deleted.
 */
package com.evroren.miniprompter.ui.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.RxBus
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.BaseListFragment
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.adapter.ActivationAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.ActivationItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

class ActivationListFragment : BaseListFragment<ActivationItem>() {

    private val TAG = ActivationListFragment::class.java.simpleName

    /**
     * Holds the subscriptions from requestData and deleteOrder, so that onDestroyView can cut them
     * off before their callbacks reach a destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * onItemLongClick sets this and deleteOrder's onNext reads it. It starts at 0, so a delete
     * with no earlier long press removes the first row.
     */
    private var curLongSelectedPosition = 0

    private fun deleteOrder(orderId: String) {
        TLog.verbose(TAG, "deleteOrder")
        // getRepository() is force-unwrapped, so a null repository throws NullPointerException
        // here before any request is made.
        AppContext.getRepository()!!.deleteUnpayOrder(orderId).subscribe(object : ApiObserver<Any>() {
            override fun onApiError(e: ApiException) {
                TLog.warn(TAG, "onError -- ${e.getDisplayMessage()}")
                e.printStackTrace()
                ToastUtils.showToast(activity, 3,
                        e.getDisplayMessage())
            }

            // The result value is not read; a successful emission alone triggers the row removal.
            override fun onNext(delOrderResult: Any) {
                TLog.verbose(TAG, "onNext, curLongSelectedPosition is $curLongSelectedPosition")
                // The row removed is the one captured at the last long press; it is not looked up
                // from orderId.
                adapter.removeItem(curLongSelectedPosition)
                adapter.notifyDataSetChanged()
                adapter.notifyItemRemoved(curLongSelectedPosition)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }
        })
    }


    override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, realPosition: Int): Boolean {
        // bindingAdapterPosition is used rather than realPosition; RecyclerView returns
        // NO_POSITION (-1) if the holder is not bound at that moment.
        curLongSelectedPosition = viewHolder.bindingAdapterPosition
        // Returning true consumes the long press.
        return true
    }

    override fun getPageSize() = 15

    override fun createAdapter(): BaseRecyclerAdapter<ActivationItem>? {
        return ActivationAdapter(context, recyclerView)
    }

    /**
     * Adds a horizontal divider between rows in the library's default style.
     */
    override fun onRecyclerViewReady(view: RecyclerView) {
        view.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).build())
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun requestData(refresh: Boolean) {
        TLog.verbose(TAG, "requestData")
        AppContext.getRepository()!!.getActivations(pageIndex, getPageSize(), refresh)
                .map(ActivationListMapper)
                .subscribe(object : ApiObserver<List<ActivationItem>>() {
                    override fun onApiError(e: ApiException) {
                        TLog.warn(TAG, "onError -- ${e.getDisplayMessage()}")
                        ToastUtils.showToast(activity, 3,
                                e.getDisplayMessage())
                        e.printStackTrace()
                        onLoadFailed(e.getDisplayMessage())
                    }

                    override fun onNext(orderBeanList: List<ActivationItem>) {
                        TLog.warn(TAG, "onNext")
                        // Only the first item of a non-empty page is posted on RxBus under
                        // "EVENT_UPDATE_MONEY"; an empty page posts nothing.
                        if (orderBeanList.size > 0) {
                            RxBus.get().post("EVENT_UPDATE_MONEY", orderBeanList[0])
                        }
                        // handleData is called for empty lists as well.
                        handleData(orderBeanList)
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        disposables.add(disposable)
                    }
                })
    }


    /**
     * A stateless singleton that drops the paging wrapper and passes on only its list.
     */
    private object ActivationListMapper : Function<ListWrapper<ActivationItem>, List<ActivationItem>> {
        override fun apply(goodBeanListWrapper: ListWrapper<ActivationItem>): List<ActivationItem> {
            return goodBeanListWrapper.list

        }
    }

    companion object {
        private const val DEFAULT_STATE = 1
    }
}
