/*
 * Builds rows for a list or grid of function menu entries from one layout resource, using an
 * ArrayAdapter. Each new row view is inflated once, and its child views are looked up and kept in
 * a FunctionMenuViewHolder stored in the view's tag. A recycled view gets its holder back from
 * that tag, so findViewById runs only at inflation. Each bind then fills the tag badge, the texts
 * and the icon, and tints the background drawable with the item's colour.
 */
package com.evroren.miniprompter.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.FunctionMenuItem

class FunctionMenuAdapter(
    private val mContext: Context,
    private val layoutRes: Int,
    private val data: List<FunctionMenuItem>
) :
    ArrayAdapter<FunctionMenuItem>(mContext, layoutRes, data) {

    /**
     * Finds the row's holder, creating it if needed, then binds data[position] to it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mHolder: FunctionMenuViewHolder
        val itemView: View
        if (convertView == null) {
            // The adapter's context must be an Activity, or this cast throws.
            val inflater = context as Activity
            // attachToRoot is false because the ListView attaches the returned row itself.
            itemView = inflater.layoutInflater.inflate(layoutRes, parent, false)
            mHolder = FunctionMenuViewHolder()
            mHolder.tagView = itemView.findViewById(R.id.tv_tag)
            mHolder.iconView = itemView.findViewById(R.id.iv_icon)
            mHolder.titleView = itemView.findViewById(R.id.tv_function_title)
            mHolder.desc1View = itemView.findViewById(R.id.tv_function_desc1)
            mHolder.desc2View = itemView.findViewById(R.id.tv_function_desc2)
            mHolder.rootLayout = itemView.findViewById(R.id.view_root)
            mHolder.bgLayout = itemView.findViewById(R.id.view_bg_root)
            itemView.tag = mHolder
        } else { // 有缓存，直接获取
            itemView = convertView
            mHolder = itemView.tag as FunctionMenuViewHolder
        }

        /**
         * 2.给控件赋值
         */


        // 1.1 获取当前的条目数据
        val data = this.data[position]
        // 1.2 设置数据

        val tag = data.tag
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a tag line
        // up.
        if (tag == null || tag.isBlank()) {
            mHolder.tagView!!.visibility = View.INVISIBLE
        } else {
            mHolder.tagView!!.visibility = View.VISIBLE
            mHolder.tagView!!.text = data.tag
        }

        mHolder.titleView!!.text = data.name
        mHolder.desc1View!!.text = data.desc1
        mHolder.desc2View!!.text = data.desc2
        // The icon is set from bgImgId.
        mHolder.iconView!!.setImageResource(data.bgImgId)
        // The background of view_bg_root must be a GradientDrawable, or this cast throws; setColor
        // changes its fill to the item's colour.
        var drawable = mHolder.bgLayout!!.background as GradientDrawable
        drawable.setColor(data.bgColor)
        return itemView
    }


    /**
     * Every field is set when the row is inflated, which is why the bind code can use !! on them.
     */
    class FunctionMenuViewHolder {
        var tagView: TextView? = null
        var iconView: ImageView? = null
        var titleView: TextView? = null
        var desc1View: TextView? = null
        var desc2View: TextView? = null
        var rootLayout: RelativeLayout? = null
        var bgLayout: RelativeLayout? = null
    }

}
