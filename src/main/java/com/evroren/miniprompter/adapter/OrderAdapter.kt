/*
 * Renders order history rows. Each OrderItem fills one row layout with its deal id, payment state,
 * goods title and price, paid amount and creation time, plus the recharge result with its own
 * state and time when there is one. The payment state decides whether the paid-amount block shows,
 * and a missing charge_res hides the whole recharge block. Amounts are formatted as yuan with two
 * decimals, and timestamps are read as Unix seconds. The row layout is registered under view type
 * 101, and the footer layout comes from getFooterLayoutResId.
 */
package com.evroren.miniprompter.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.adapter.BaseViewHolder
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.OrderItem

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.HashMap

class OrderAdapter(context: Context?, view: RecyclerView?) :
    BaseRecyclerAdapter<OrderItem>(context, view) {
    private val TAG5: String =
        OrderAdapter::class.java.getSimpleName()

    override fun onBindItemViewHolder(
        mContext: Context,
        holder: RecyclerView.ViewHolder,
        item: OrderItem,
        position: Int,
        viewType: Int
    ) {
        val order_holder = holder as BaseViewHolder
        order_holder.setText(R.id.tv_deal_id, item.deal_id)

        val real_price_view = order_holder.getView<View>(R.id.view_real_price)
        // Only state 1 shows the paid-amount block. States 0 and 2 hide it, and any other value
        // also hides it and gets a placeholder label.
        if (item.state == 0) {
            order_holder.setText(R.id.tv_order_state, "未支付")
            real_price_view.visibility = View.GONE
        } else if (item.state == 1) {
            order_holder.setText(R.id.tv_order_state, "成功")
            real_price_view.visibility = View.VISIBLE
        } else if (item.state == 2) {
            order_holder.setText(R.id.tv_order_state, "失效")
            real_price_view.visibility = View.GONE
        } else {
            order_holder.setText(R.id.tv_order_state, "---")
            real_price_view.visibility = View.GONE
        }

        // The pattern gives a yuan sign and exactly two decimals: 12.5 becomes ￥12.50, and 3
        // becomes ￥3.00.
        val formatter: DecimalFormat = DecimalFormat("￥0.00")

        val good: MemberGoodItem? = item.good
        // With no good attached, the name and price views are not written for this row.
        if (good != null) {
            order_holder.setText(R.id.tv_good_name, good.title)
            order_holder.setText(R.id.tv_good_price, formatter.format(good.price.toDouble()))
        }

        // Uses the device's default locale and time zone. create_time is in seconds, so 90 becomes
        // 90000 milliseconds before formatting.
        val df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        order_holder.setText(R.id.tv_order_time, df.format(item.create_time * 1000L))

        order_holder.setText(R.id.tv_real_price, formatter.format(item.price.toDouble()))

        val charge_state_view = order_holder.getView<View>(R.id.view_charge_state)
        // When this is null, the recharge block is hidden and none of its views are written.
        val charge_res = item.info.charge_res
        if (charge_res != null) {
            charge_state_view.visibility = View.VISIBLE

            val charge_order_state = charge_res.order_state
            when (charge_order_state) {
                "success" -> {
                    order_holder.setText(R.id.tv_charge_state, "充值成功")
                    // Elvis binds tighter than >, so a null finish_time counts as 0 and shows the
                    // placeholder instead of the epoch.
                    if (charge_res.finish_time ?: 0 > 0) {
                        order_holder.setText(
                            R.id.tv_charge_time,
                            df.format((charge_res.finish_time ?: 0) * 1000L)
                        )
                    } else {
                        order_holder.setText(R.id.tv_charge_time, "---")
                    }
                }

                "failed" -> {
                    order_holder.setText(R.id.tv_charge_state, "充值失败")
                    if (charge_res.finish_time ?: 0 > 0) {
                        order_holder.setText(
                            R.id.tv_charge_time,
                            df.format((charge_res.finish_time ?: 0) * 1000L)
                        )
                    } else {
                        order_holder.setText(R.id.tv_charge_time, "---")
                    }
                }

                "unstart" -> {
                    order_holder.setText(R.id.tv_charge_state, "未启动")
                    if (charge_res.create_time ?: 0 > 0) {
                        order_holder.setText(R.id.tv_charge_time, df.format(item.create_time * 1000L))
                    } else {
                        order_holder.setText(R.id.tv_charge_time, "---")
                    }
                }

                "processing" -> {
                    order_holder.setText(R.id.tv_charge_state, "处理中")
                    if (charge_res.create_time ?: 0 > 0) {
                        order_holder.setText(R.id.tv_charge_time, df.format(item.create_time * 1000L))
                    } else {
                        order_holder.setText(R.id.tv_charge_time, "---")
                    }
                }

                "untreated" -> {
                    order_holder.setText(R.id.tv_charge_state, "未受理")
                    if (charge_res.create_time ?: 0 > 0) {
                        order_holder.setText(R.id.tv_charge_time, df.format(item.create_time * 1000L))
                    } else {
                        order_holder.setText(R.id.tv_charge_time, "---")
                    }
                }

                else -> {
                    // Any other order_state only gets a placeholder label.
                    order_holder.setText(R.id.tv_charge_state, "---")
                }
            }
        } else {
            charge_state_view.visibility = View.GONE
        }
    }

    override fun getViewTypeLayouts(): MutableMap<Int, Int> {
        val resIds: MutableMap<Int, Int> = HashMap<Int, Int>()

        // Only one view type, 101, is registered, and it maps to the order row layout.
        resIds.put(101, R.layout.item_order_view)

        return resIds
    }

    override fun getFooterLayoutResId(): Int {
        return R.layout.progress_item_no_more
    }
}
