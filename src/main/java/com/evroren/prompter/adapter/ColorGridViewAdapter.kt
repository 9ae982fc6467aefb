package com.evroren.prompter.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import com.evroren.prompter.ResourceIds

/**
 * @description 颜色选择网格适配器
 */
class ColorGridViewAdapter(
    private val mContext: Context,
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val data: List<Int>
) :
    ArrayAdapter<Int>(mContext, layoutId,  data) {

    /**
     * Caller must call notifyDataSetChanged after changing this for the highlight to move.
     */
    var selectedPosition = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false)
            holder = ViewHolder()
            holder.bgView = view.findViewById<RelativeLayout>(ResourceIds.ViewIds.view_bg)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val color = data[position]


        // Assumes the layout's view_bg background is a GradientDrawable; any other background type
        // throws ClassCastException here.
        // mutate() gives each cell its own drawable state, so setColor and setStroke reach only
        // this cell.
        val roundBg = holder.bgView!!.background.mutate() as GradientDrawable
        roundBg.setColor(color)
        // Both branches set the stroke, so a recycled cell never keeps the highlight of its
        // previous position.
        if (position == selectedPosition) {
            roundBg.setStroke(5, Color.LTGRAY)
        } else {
            roundBg.setStroke(5, Color.TRANSPARENT)
        }


        return view
    }


    class ViewHolder {
        var bgView : RelativeLayout? = null
    }

}
