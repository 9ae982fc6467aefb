/*
 * Pages the user's orders through BaseListFragment. The base class calls requestData and reads
 * pageIndex, and each response goes back through handleData, or through onLoadFailed on an API
 * error. Each request's subscription is added to disposables, which are cleared with the view so
 * that late responses are not delivered.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.ui.fragment.BaseListFragment
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.adapter.OrderAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.OrderItem
import com.evroren.miniprompter.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The user's orders (OrderAdapter), filtered by the argument "type"; a tap opens OrderDetailActivity.
 */
class OrderListFragment : BaseListFragment<OrderItem>() {

    private val disposables = CompositeDisposable()

    /**
     * Fifteen orders per request, passed as the page size to getOrders.
     */
    override fun getPageSize() = 15

    override fun createAdapter(): BaseRecyclerAdapter<OrderItem> = OrderAdapter(context, recyclerView)

    override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, realPosition: Int) {
        // Looks the order up by bindingAdapterPosition rather than realPosition; nothing opens if
        // no item is found there.
        val order = adapter.getItem2(viewHolder.bindingAdapterPosition) ?: return
        startActivity(Intent(context, OrderDetailActivity::class.java).putExtra("order", order))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun requestData(refresh: Boolean) {
        // A missing "type" argument is sent as an empty string.
        val type = arguments?.getString("type") ?: ""
        AppContext.getRepository()!!.getOrders(pageIndex, getPageSize(), type, refresh)
            .subscribe(object : ApiObserver<ListWrapper<OrderItem>>() {
                // An API error both shows a toast and tells the base list that the load failed,
                // with the same message.
                override fun onApiError(e: ApiException) {
                    ToastUtils.showToast(activity, 3, e.getDisplayMessage())
                    onLoadFailed(e.getDisplayMessage())
                }

                override fun onNext(orders: ListWrapper<OrderItem>) = handleData(orders.list)

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }
}
