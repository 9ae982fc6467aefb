/*
 * An ArrayAdapter that fills grid cells from ShareMenuItem data, showing each item's title and
 * icon in the given layout. Views are recycled through a holder kept in the view tag.
 */
package com.evroren.framework.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evroren.framework.beans.ShareMenuItem
import com.evroren.framework.R

class ShareMenuIconGVAdapter(
    private val mContext: Context,
    private val layoutResourceId: Int, private val data: List<ShareMenuItem>, val textColor: Int = 0
) : ArrayAdapter<ShareMenuItem>(mContext, layoutResourceId, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // assign the view we are converting to a local variable
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {

            // This cast requires the Context to be an Activity; any other Context throws
            // ClassCastException.
            val inflater = (context as Activity).layoutInflater
            convertView = inflater.inflate(layoutResourceId, parent, false)

            holder = ViewHolder()
            // The layout must contain tv_function_title and iv_icon, since their holder fields are
            // later dereferenced with !!.
            holder.tvTag = convertView!!.findViewById(R.id.tv_tag)
            holder.ivIcon = convertView.findViewById(R.id.iv_icon)
            holder.tvFunctionTitle = convertView.findViewById(R.id.tv_function_title)
            // Text colour is set once, at inflate time. The default 0 keeps the layout's colour.
            if (textColor != 0) holder.tvFunctionTitle?.setTextColor(textColor)

            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = data[position]
        // Destructuring relies on the component order of ShareMenuItem. Only functionTitle and
        // icon are used below.
        val (tag, functionTitle, icon, subtitle, description) = item

        holder.tvFunctionTitle!!.text = functionTitle
        holder.ivIcon!!.setImageResource(icon)
        return convertView
    }

    /**
     * Only tvTag, ivIcon and tvFunctionTitle are assigned by getView; the remaining fields stay
     * null.
     */
    internal class ViewHolder {
        var tvTag: TextView? = null
        var ivIcon: ImageView? = null
        var tvFunctionTitle: TextView? = null
        var tvSubtitle: TextView? = null
        var tvDescription: TextView? = null
        var rlContainer: RelativeLayout? = null
    }
}
