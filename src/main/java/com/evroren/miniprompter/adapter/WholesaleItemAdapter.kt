/*
 * Fills a BaseAdapter list with wholesale price tiers followed by one extra trailing row. getCount
 * reports one more than the number of ranges, and getItem returns null for that last position.
 * getView reads the null as the trailing row and shows only the tail view, with no tier text.
 * Views are reused through a ViewHolder kept in each view's tag.
 */
package com.evroren.miniprompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.WholesaleRange
import java.text.DecimalFormat

class WholesaleItemAdapter(val context: Context, val wholesaleRanges: List<WholesaleRange>?) :
    BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        val count = wholesaleRanges?.size ?: 0
        return count + 1
    }

    override fun getItem(position: Int): Any? {
        // With 3 ranges count is 4, so positions 0 to 2 return ranges and position 3 returns null.
        // With a null list count is 1, so position 0 returns null before the !! is reached.
        if (position >= count - 1) {
            return null
        }
        return wholesaleRanges!![position]
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as WholesaleRange?
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.list_item_wholesale, null)
            holder.tvCount = view.findViewById(R.id.tv_count)
            holder.tvDiscount = view.findViewById(R.id.tv_discount)
            holder.tvPrice = view.findViewById(R.id.tv_price)
            holder.viewTail = view.findViewById(R.id.view_tail)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        if (item != null) {
            // The tail must be hidden here, because a recycled view may have been the trailing
            // row.
            holder.viewTail!!.visibility = View.GONE
            // With min 10 and max 49 this shows "10-49个".
            holder.tvCount!!.text = item.min.toString() + "-" + item.max + "个"
            holder.tvDiscount!!.text = item.discount
            // The pattern adds the ￥ sign and keeps two decimals, so a price of 12.5 shows as
            // "￥12.50".
            val decimalFormat = DecimalFormat("￥0.00")
            val output = decimalFormat.format(item.price)
            holder.tvPrice!!.text = output
        } else {
            holder.viewTail!!.visibility = View.VISIBLE
        }
        return view
    }

    /**
     * The views are found once on inflate and reused on every later bind of that view.
     */
    class ViewHolder {
        var tvCount: TextView? = null
        var tvDiscount: TextView? = null
        var tvPrice: TextView? = null
        var viewTail: View? = null
    }


}
