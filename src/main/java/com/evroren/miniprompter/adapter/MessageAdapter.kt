/*
 * Lists messages in a RecyclerView, with a "no more" footer and one item layout for view type 101.
 * Each bind sets the message text, the title (or empty when there is no content), and the creation
 * time converted from seconds. It also shows an unread dot when read is 0. Every item view
 * registers this adapter as its context-menu listener, so a long press offers the same three
 * entries, with ids 0, 1 and 2.
 */
package com.evroren.miniprompter.adapter

import android.content.Context
import android.view.ContextMenu
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.adapter.BaseViewHolder
import com.evroren.framework.utils.TimeUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.MessageItem

class MessageAdapter(mContext: Context, recyclerView: RecyclerView) :
    BaseRecyclerAdapter<MessageItem>
        (mContext, recyclerView), View.OnCreateContextMenuListener {

    private val tag = MessageAdapter::class.java.simpleName

    override fun getFooterLayoutResId(): Int {
        return R.layout.progress_item_no_more
    }

    override fun getViewTypeLayouts(): MutableMap<Int, Int> {
        val typeLayouts = HashMap<Int, Int>()
        typeLayouts[101] = R.layout.item_message_view
        return typeLayouts
    }

    override fun onBindItemViewHolder(mContext: Context, holder: RecyclerView.ViewHolder, item: MessageItem, position: Int, viewType: Int) {
        with((holder as BaseViewHolder)) {
            this.setText2(R.id.tv_message, item.text)
            // The same listener serves every row; the menu it builds does not depend on which row
            // was pressed.
            holder.itemView.setOnCreateContextMenuListener(this@MessageAdapter)
            this.setText2(R.id.tv_title, item.content?.title ?: "")
            // create_time is in seconds and is multiplied by 1000 for Date, so 1,000 becomes
            // 1,000,000 ms.
            this.setText2(R.id.tv_time, TimeUtils.formatDate(java.util.Date(item.create_time * 1000)))
            val iv_unread = this.getView(R.id.iv_unread) as ImageView
            // INVISIBLE keeps the dot's space, so read and unread rows keep the same layout.
            if (item.read == 0) {
                iv_unread.visibility = View.VISIBLE
            } else {
                iv_unread.visibility = View.INVISIBLE
            }

        }

    }

    /**
     * The adapter only adds the entries; choosing one does nothing here.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.add(0, 0, 0, "查看")
        menu.add(0, 1, 0, "标为已读")
        menu.add(0, 2, 0, "全部标为已读")

    }


}
