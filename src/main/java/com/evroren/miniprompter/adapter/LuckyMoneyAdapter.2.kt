package com.evroren.miniprompter.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.TextView
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.LuckyMoneyItem
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import java.text.DecimalFormat

/**
 * Every press of a row's use button sends empty message 0 to the handler, if one is given.
 */
class LuckyMoneyAdapter(
    private val context: Context,
    private val list: List<LuckyMoneyItem>,
    val handler: Handler?
) :
    BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private fun onUseClick(view: View) {
        // A logged-out user is sent to login instead of the purchase page.
        if (UserInfoManager.isLoggedIn()) {
            AppUIUtils.openPurchasePage(context, "lucky_money")
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
        // This is sent whether or not the user is logged in, after the page is started.
        handler?.sendEmptyMessage(0)
    }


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
        val item = getItem(position) as LuckyMoneyItem
        val holder: ViewHolder
        val view: View
        // A recycled row carries its holder in its tag, so convertView must come from this
        // adapter.
        if (convertView == null) {
            holder = ViewHolder()
            view = inflateItemView(inflater, holder)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        holder.tvTitle.text = item.title

        // The "0" pattern has no decimals, so a fractional amount is rounded half-even: 12.5 gives
        // "￥12元".
        val decimalFormat1 = DecimalFormat("￥0元")
        holder.tvAmount.text = decimalFormat1.format(item.amount)

        val decimalFormat2 = DecimalFormat("满0元可用")
        holder.tvCondition.text = decimalFormat2.format(item.condition)

        val decimalFormat3 = DecimalFormat("红包有效期0天")
        holder.tvValidDays.text = decimalFormat3.format(item.valid_days)

        // This replaces the listener left by the row's previous item; the click does not depend on
        // which item it is.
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
