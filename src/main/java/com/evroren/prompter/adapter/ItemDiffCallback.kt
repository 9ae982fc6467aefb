/*
 * Tells the paging diff that two FlashMsgEntity rows are the same row when their ids match, and
 * unchanged when their text matches; other fields are ignored.
 */
package com.evroren.prompter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evroren.prompter.data.roomdb.FlashMsgEntity

internal class ItemDiffCallback : DiffUtil.ItemCallback<FlashMsgEntity>() {
    override fun areContentsTheSame(
        oldItem: FlashMsgEntity,
        newItem: FlashMsgEntity
    ): Boolean {
        return oldItem.text == newItem.text
    }

    override fun areItemsTheSame(oldItem: FlashMsgEntity, newItem: FlashMsgEntity): Boolean {
        return oldItem.id == newItem.id
    }
}
