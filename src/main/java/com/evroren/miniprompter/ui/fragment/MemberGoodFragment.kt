/*
 * Shows a paged list of member goods and keeps exactly one row marked as selected.
 * BaseListFragment drives loading by calling requestData with its pageIndex and uses the page size
 * defined here. Each loaded page marks its first item selected and publishes it on RxBus as
 * EVENT_UPDATE_MONEY. A tap moves the selection and publishes the new item. Every request
 * subscription goes into a CompositeDisposable that is cleared when the view is destroyed.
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
import com.evroren.miniprompter.adapter.MemberGoodAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.MemberGoodItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MemberGoodFragment : BaseListFragment<MemberGoodItem>() {


    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take new subscriptions if
     * the view is recreated.
     */
    private val disposables = CompositeDisposable()

    private val TAG = MemberGoodFragment::class.java.simpleName


    /**
     * Clearing first stops responses that are still pending from calling handleData or showing
     * toasts on a destroyed view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun getPageSize(): Int = 15

    override fun createAdapter(): BaseRecyclerAdapter<MemberGoodItem> = MemberGoodAdapter(requireContext(), recyclerView)

    private fun extractList(memberGoodItemListWrapper: ListWrapper<MemberGoodItem>)
            : List<MemberGoodItem> =
        memberGoodItemListWrapper.list

    override fun requestData(refresh: Boolean) {
        TLog.verbose(TAG, "requestData")
        // Asks for page pageIndex of size 15 with the "normal" type, passing refresh through, and
        // the map keeps only the list from the wrapper.
        AppContext.getRepository()!!.getMemberGoods(pageIndex, getPageSize(), "normal", refresh)
            .map { t ->
                extractList(t)
            }
            .subscribe(object : ApiObserver<List<MemberGoodItem>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onApiError(e: ApiException) {
                    TLog.warn(TAG, "onError -- " + e.displayMessage)
                    ToastUtils.show(activity, 3, e.displayMessage)
                    e.printStackTrace()
                    // Runs after the toast so the base list can show its failure state with the
                    // same text.
                    onLoadFailed(e.displayMessage)
                }

                override fun onNext(goodBeanList: List<MemberGoodItem>) {
                    TLog.warn(TAG, "onNext")
                    // An empty page selects and posts nothing. Otherwise the first item of every
                    // page, including later appended pages, is marked selected before handleData
                    // shows it.
                    if (goodBeanList.isNotEmpty()) {
                        goodBeanList[0].isSelected = true
                        RxBus.get().post("EVENT_UPDATE_MONEY", goodBeanList[0])
                    }
                    handleData(goodBeanList)
                }
            })
    }

    /**
     * Starts at 0 to match the first item selected automatically on the initial load.
     */
    private var lastSelectedPosition: Int = 0
    override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, realPosition: Int) {
        TLog.verbose(TAG, "onItemClick")
        // The adapter position is used instead of realPosition. If getItem2 returns null for it,
        // nothing changes.
        val position = viewHolder.bindingAdapterPosition
        // The old selection is cleared before the new one is set. Example: row 0 is selected and
        // row 3 is tapped, so row 0 turns false, row 3 turns true and is posted, and
        // lastSelectedPosition becomes 3.
        if (adapter.getItem2(lastSelectedPosition) != null) {
            adapter.getItem2(lastSelectedPosition)!!.isSelected = (false)
        }
        if (adapter.getItem2(position) != null) {
            adapter.getItem2(position)!!.isSelected = (true)
            RxBus.get().post("EVENT_UPDATE_MONEY", adapter.getItem2(position))
            lastSelectedPosition = position
            // A full redraw updates both the old row and the new one.
            adapter.notifyDataSetChanged()
        }
    }
}
