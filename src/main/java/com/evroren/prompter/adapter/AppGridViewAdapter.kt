/*
 * Grid adapter that shows each AppInfo as an icon and a name. It inflates layoutId only when no
 * recycled view is offered, and keeps the found child views in a ViewHolder stored as the view's
 * tag.
 */
package com.evroren.prompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import appinfo.AppInfo
import com.evroren.prompter.ResourceIds

class AppGridViewAdapter(
    private val mContext: Context,
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val data: List<AppInfo>
) :
    ArrayAdapter<AppInfo>(mContext, layoutId,  data) {
    var selectedPosition = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A recycled convertView already carries its ViewHolder in tag, so findViewById runs once
        // per inflated cell rather than on every bind.
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false)
            holder = ViewHolder()
            holder.icon = view.findViewById<ImageView>(ResourceIds.ViewIds.iv_icon)
            holder.name = view.findViewById<TextView>(ResourceIds.ViewIds.tv_name)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        // The item is read straight from data, so position must lie within data's size.
        val item = data[position]
        holder.icon?.setImageDrawable(item.icon)
        holder.name?.setText(item.name)
        return view
    }

    class ViewHolder {
        var icon: ImageView? = null
        var name: TextView? = null
    }

}
