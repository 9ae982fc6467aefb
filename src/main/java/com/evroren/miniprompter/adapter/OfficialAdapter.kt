/*
 * Shows paged OfficialItem rows through a data-bound layout, built on PagingClickAdapter. Each row
 * sets the item on its binding and flushes the binding at once. The diff callback treats two
 * entries as the same row when their official_id matches, and as unchanged when the items are
 * equal.
 */
package com.evroren.miniprompter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.miniprompter.databinding.ItemOfficialBinding
import com.evroren.prompter.bean.OfficialItem

class OfficialAdapter :
    PagingClickAdapter<OfficialItem, OfficialAdapter.OfficialViewHolder>(OfficialDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialViewHolder {
        val binding = ItemOfficialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfficialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfficialViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null for a position, and such a row is left as it is.
        if (item != null) {
            holder.bind(item)
        }
    }

    inner class OfficialViewHolder(private val binding: ItemOfficialBinding) :
        ItemViewHolder(binding) {
        fun bind(item: OfficialItem) {
            binding.item = item

            // Applies the binding at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }

    /**
     * Matching on official_id lets a changed item update its row in place instead of being treated
     * as removed and inserted.
     */
    private class OfficialDiffCallback : DiffUtil.ItemCallback<OfficialItem>() {
        override fun areItemsTheSame(oldItem: OfficialItem, newItem: OfficialItem): Boolean {
            return oldItem.official_id == newItem.official_id
        }

        override fun areContentsTheSame(oldItem: OfficialItem, newItem: OfficialItem): Boolean {
            return oldItem == newItem
        }
    }
}
