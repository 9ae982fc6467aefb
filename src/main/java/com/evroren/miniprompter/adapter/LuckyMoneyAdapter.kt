/*
 * Backs a list in one of two modes, picked per row by element type. Rows of AvalibleLuckyMoneyItem
 * show a coupon with a radio button. Their single selection lives in selectedItem, may start from
 * selectedCouponId, and is reported to the handler with what = 2. Rows of LuckyMoneyItem show an
 * offer with a use button, which opens the member page or the login screen and then sends what =
 * 0. Selection is settled while rows are drawn, so the first getView of row 0 can select and
 * report it. After a user clears the selection, selectionCleared stops that auto-select from
 * running again.
 */
package com.evroren.miniprompter.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import com.evroren.framework.utils.TimeUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import com.evroren.miniprompter.bean.LuckyMoneyItem
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.uiutils.AppUIUtils

import java.text.DecimalFormat
import java.util.Date

/**
 * Selection is reported through handler with what = 2: with the item in the "lucky_money" bundle
 * entry when one is picked, and as an empty message when cleared.
 * Built with a list of LuckyMoneyItem instead, every press of a row's use button sends empty
 * message 0 to the handler.
 */
class LuckyMoneyAdapter(
    private val context: Context,
    private val list: List<Any>,
    private var selectedCouponId: String?,
    val handler: Handler
) : BaseAdapter() {
    /**
     * With this constructor no coupon is preselected.
     */
    constructor(context: Context, list: List<LuckyMoneyItem>, handler: Handler) : this(context, list, null, handler)

    private val inflater = LayoutInflater.from(context)
    /**
     * The coupon whose radio button is checked; every row compares its item against it with
     * equals.
     */
    private var selectedItem: AvalibleLuckyMoneyItem? = null
    /**
     * Set once the user deselects, so later redraws do not auto-select row 0 again.
     */
    private var selectionCleared = false

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Offer rows go to the separate use-view path and never touch the selection state.
        if (list[position] is LuckyMoneyItem) return getUseView(position, convertView)
        val item = getItem(position) as AvalibleLuckyMoneyItem
        var itemView = convertView
        val holder = if (null == convertView) {
            LuckyMoneyViewHolder().also {
                itemView = inflateItem(inflater, it).also { view ->
                    view.tag = it
                }
            }
        } else {
            convertView.tag as LuckyMoneyViewHolder
        }

        // The title is wrapped in full-width brackets.
        holder.tvTitle.text = "（${item.title}）"
        // Pattern "0" prints whole numbers only, so condition 100.0 and amount 20.0 give
        // "满100元减20".
        val decimalFormat = DecimalFormat("0")
        holder.tvDesc.text = "满" + decimalFormat.format(item.condition) + "元减" + decimalFormat.format(item.amount)
        // expire_time is in seconds and is scaled to milliseconds before the current time is
        // subtracted; a coupon expiring 3600 seconds from now passes 3,600,000.
        holder.tvTimeDesc.text = TimeUtils.formatCountdown(item.expire_time * 1000 - Date().time, "")


        // Auto-select runs only for row 0, only when nothing is selected, no coupon id was given,
        // and the user has not cleared a selection; it reports the item just as a click would.
        if (position == 0 && selectedItem == null && selectedCouponId == null && !selectionCleared) {
            selectedItem = item
            val msg = Message.obtain()
            msg.what = 2
            val bundle = Bundle()
            bundle.putSerializable("lucky_money", item)
            msg.data = bundle
            handler.sendMessage(msg)
        } else if (selectedItem == null && item.coupon_id == selectedCouponId) {
            selectedItem = item
        }
        holder.rbSelect.isChecked = item == selectedItem

        // Tapping an unselected coupon selects it and reports it. Tapping the selected one clears
        // the selection, sends an empty what = 2 and stops both the preselected id and the row 0
        // auto-select from applying again.
        holder.rbSelect.setOnClickListener {
            if (item != selectedItem) {
                selectedItem = item
                val msg = Message.obtain()
                msg.what = 2
                val bundle = Bundle()
                bundle.putSerializable("lucky_money", item)
                msg.data = bundle
                handler.sendMessage(msg)
            } else {
                selectedItem = null
                handler.sendEmptyMessage(2)
                selectedCouponId = null
                selectionCleared = true
            }
            // Every row is redrawn so the previously checked radio button turns off.
            this@LuckyMoneyAdapter.notifyDataSetChanged()
        }
        // itemView is either the recycled view or the one just inflated, so it is not null here.
        return itemView!!
    }


    private fun inflateItem(inflater: LayoutInflater, holder: LuckyMoneyViewHolder): View {
        val view = inflater.inflate(R.layout.item_avalible_lucky_money, null)
        holder.rbSelect = view.findViewById(R.id.rb_choose)
        holder.tvTitle = view.findViewById(R.id.tv_title)
        holder.tvDesc = view.findViewById(R.id.tv_desc)
        holder.tvTimeDesc = view.findViewById(R.id.tv_time_desc)
        return view
    }

    class LuckyMoneyViewHolder {
        lateinit var tvTitle: TextView
        lateinit var tvDesc: TextView
        lateinit var tvTimeDesc: TextView
        lateinit var rbSelect: RadioButton

    }

    /**
     * Users who are not logged in are sent to login instead of the member page; message 0 goes to
     * the handler either way.
     */
    private fun onUseClick(view: View) {
        if (UserInfoManager.isLoggedIn()) {
            AppUIUtils.openMemberPage(context, "lucky_money")
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
        handler.sendEmptyMessage(0)
    }

    /**
     * Binds an offer row, reusing the holder from the view tag when the view is recycled.
     */
    private fun getUseView(position: Int, convertView: View?): View {
        val item = getItem(position) as LuckyMoneyItem
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = inflateItemView(inflater, holder)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        holder.tvTitle.text = item.title

        // The text around 0 in these patterns is literal, so 50.0 prints as "￥50元" and valid_days
        // 7 as "红包有效期7天".
        val decimalFormat1 = DecimalFormat("￥0元")
        holder.tvAmount.text = decimalFormat1.format(item.amount)

        val decimalFormat2 = DecimalFormat("满0元可用")
        holder.tvCondition.text = decimalFormat2.format(item.condition)

        val decimalFormat3 = DecimalFormat("红包有效期0天")
        holder.tvValidDays.text = decimalFormat3.format(item.valid_days)

        holder.btnToUse.setOnClickListener {
            onUseClick(it)
        }

        return view
    }

    private fun inflateItemView(
        inflater: LayoutInflater,
        holder: ViewHolder
    ): View {
        val view = inflater.inflate(R.layout.item_lucky_money, null)
        holder.tvTitle = view.findViewById(R.id.tv_title)
        holder.tvAmount = view.findViewById(R.id.tv_amount)
        holder.tvCondition = view.findViewById(R.id.tv_condition)
        holder.tvValidDays = view.findViewById(R.id.tv_valid_days)
        holder.btnToUse = view.findViewById(R.id.btn_to_use)
        return view
    }


    class ViewHolder {
        lateinit var tvTitle: TextView
        lateinit var tvAmount: TextView
        lateinit var tvCondition: TextView
        lateinit var tvValidDays: TextView
        lateinit var btnToUse: Button
    }
}
