/*
 * A BaseAdapter for a single-choice list of strings, where each row shows the text and a radio
 * button. The current choice is held in selectedItem. A click on either the row or the radio sets
 * it and calls notifyDataSetChanged, so getView then re-checks every visible radio.
 */
package com.evroren.framework.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.evroren.framework.R

class PopupChooseItemAdapter(
    private val context: Context,
    var selectedItem: String?,
    private val list: List<String>,
    val handler: Handler?
) : BaseAdapter() {

    /**
     * If the selection is null or not found in the list, the first entry is selected instead. With
     * an empty list it stays null.
     */
    init {
        if (selectedItem == null || list.indexOf(selectedItem) < 0) {
            selectedItem = list.firstOrNull()
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private fun onRowClick(item: String, v: View) {
        selectedItem = item
        notifyDataSetChanged()
    }


    private fun onRadioClick(item: String, v: View) {
        selectedItem = item
        notifyDataSetChanged()
    }

    private fun inflateItem(inflater: LayoutInflater, holder: ViewHolder): View {
        val convertView = inflater.inflate(R.layout.item_choose_list, null)

        holder.viewRoot = convertView.findViewById(R.id.view_root)
        holder.tvContent = convertView.findViewById(R.id.tv_content)
        holder.rbRadio = convertView.findViewById(R.id.rb_radio)

        return convertView
    }

    override fun getItem(position: Int): String {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Recycled rows get their holder back from the view tag. Both listeners are set again on every
     * bind, so they capture this row's item.
     */
    override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {

        val item = getItem(position)
        val convertView: View
        val holder: ViewHolder
        if (convertView1 == null) {
            holder = ViewHolder()
            convertView = inflateItem(inflater, holder)
            convertView.tag = holder
        } else {
            convertView = convertView1
            holder = convertView1.tag as ViewHolder
        }

        holder.tvContent.text = item
        // The match is by string equality, so if the list holds duplicates, every row with the
        // selected text is checked.
        holder.rbRadio.isChecked = item == selectedItem


        holder.viewRoot.setOnClickListener { v -> onRowClick(item, v) }

        holder.rbRadio.setOnClickListener { v -> onRadioClick(item, v) }

        return convertView
    }

    class ViewHolder {
        lateinit var viewRoot: View
        lateinit var tvContent: TextView
        lateinit var rbRadio: RadioButton
    }
}
