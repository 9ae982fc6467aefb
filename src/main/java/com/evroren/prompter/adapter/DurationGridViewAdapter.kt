/*
 * Grid adapter that lists durations in seconds, labelling each cell with the number followed by 秒.
 * Only the cell at selectedPosition gets the red hollow rounded background. Cells are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.evroren.prompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.evroren.prompter.ResourceIds

/**
 * @description 时长选择适配器
 */
class DurationGridViewAdapter(
    private val mContext: Context,
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val data: List<Int>
) :
    ArrayAdapter<Int>(mContext, layoutId,  data) {
    /**
     * Index of the outlined cell, 0 by default. getView reads it only while drawing, so a change
     * shows only after the cells are redrawn.
     */
    var selectedPosition = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false)
            holder = ViewHolder()
            holder.rootView = view.findViewById<RelativeLayout>(ResourceIds.ViewIds.view_root)
            holder.textView = view.findViewById<TextView>(ResourceIds.ViewIds.tv_text)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val duration = data[position]


        holder.textView!!.setText("${duration}秒")

        if (position == selectedPosition) {
            holder.rootView!!.setBackgroundResource(ResourceIds.DrawableIds.bg_hollow_rorect_red)
        } else {
            // Clearing the background is needed because a recycled view may still carry the
            // outline from an earlier selected position.
            holder.rootView!!.background = null
        }
        return view
    }


    class ViewHolder {
        var rootView: RelativeLayout? = null
        var textView: TextView? = null
    }

}
