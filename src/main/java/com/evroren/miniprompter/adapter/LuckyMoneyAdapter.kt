package com.evroren.miniprompter.adapter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.TextView

import com.evroren.framework.utils.TimeUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem

import java.text.DecimalFormat
import java.util.Date

/**
 * Selection is reported through handler with what = 2: with the item in the "lucky_money" bundle
 * entry when one is picked, and as an empty message when cleared.
 */
class LuckyMoneyAdapter(
    private val context: Context,
    private val list: List<AvalibleLuckyMoneyItem>,
    private var selectedCouponId: String?,
    val handler: Handler
) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    private var selectedItem: AvalibleLuckyMoneyItem? = null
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

        holder.tvTitle.text = "（${item.title}）"
        val decimalFormat = DecimalFormat("0")
        holder.tvDesc.text = "满" + decimalFormat.format(item.condition) + "元减" + decimalFormat.format(item.amount)
        // expire_time is in seconds, so it is turned into milliseconds before the current time is
        // taken away, giving the time that remains.
        holder.tvTimeDesc.text = TimeUtils.formatCountdown(item.expire_time * 1000 - Date().time, "")


        // Row 0 is chosen by default only when nothing was preset and the user has not cleared the
        // choice; selectionCleared stops a later redraw from choosing it again.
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
            // Redrawing every row updates all radio buttons, so only one stays checked.
            this@LuckyMoneyAdapter.notifyDataSetChanged()
        }
        return itemView!!
    }


    private fun inflateItem(inflater: LayoutInflater, holder: LuckyMoneyViewHolder): View {
        // The view is inflated with no parent, so layout params from the row's root are not
        // applied.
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
}
