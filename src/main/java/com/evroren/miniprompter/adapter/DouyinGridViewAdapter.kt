/*
 * Shows only a round avatar in each grid cell: getView inflates the layout once per recycled cell,
 * keeps the ImageView in a ViewHolder on the view tag, and loads either the item's headimgurl or a
 * default portrait through Glide with circleCrop.
 */
package com.evroren.miniprompter.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.DouyinInfo

/**
 * 抖音用户九宫格适配器，只显示头像
 *
 */

class DouyinGridViewAdapter(
    private val context: Context,
    private val layoutResId: Int,
    private val items: MutableList<DouyinInfo>
) :
    ArrayAdapter<DouyinInfo>(context, layoutResId, items) {

    /**
     * Caches the avatar view so reused cells skip the lookup.
     */
    class ViewHolder {
        var portrait: ImageView? = null
    }

    override fun getView(
        position: Int,
        view: View?,
        parent: ViewGroup
    ): View {


        val itemView: View
        val holder: ViewHolder
        if (view == null) {
            // The context is cast to Activity to reach its layout inflater, so a non-Activity
            // context throws here.
            itemView = (context as Activity).layoutInflater.inflate(layoutResId, parent, false)
            holder = ViewHolder().apply {
                portrait = itemView.findViewById(R.id.iv_portrait)

            }
            itemView.tag = holder
        } else {
            itemView = view
            holder = view.tag as ViewHolder
        }
        val info = items[position]
        // An item whose openid is null gets the bundled default portrait instead of its
        // headimgurl.
        if (info?.openid != null) {
            Glide.with(context)
                .load(info.headimgurl)
                .circleCrop()
                .into(holder.portrait!!)
            TLog.verbose("DouyinGrid", "item head url is ${info?.headimgurl}")

        } else {
            Glide.with(context)
                .load(R.drawable.ic_default_douyin_portrait)
                .circleCrop()
                .into(holder.portrait!!)

        }

        return itemView
    }
}
