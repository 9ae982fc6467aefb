/*
 * Paged adapter for OfficialItem rows built on PagingClickAdapter. It inflates
 * ItemFloatOfficialBinding for each new holder, extends the base class's ItemViewHolder, and sets
 * each loaded item on the binding when a row is bound.
 */
package com.evroren.prompter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.prompter.bean.OfficialItem
import com.evroren.prompter.databinding.ItemFloatOfficialBinding

class OfficialAdapter : PagingClickAdapter<OfficialItem, OfficialAdapter.OfficialViewHolder>(OfficialDiffCallback()) {

    inner class OfficialViewHolder(private val binding: ItemFloatOfficialBinding) :
        ItemViewHolder(binding) {
        fun bind(item: OfficialItem) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: OfficialViewHolder, position: Int) {
        // Null marks a placeholder for an unloaded item; the row stays unbound until the real item
        // arrives.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialViewHolder {
        val binding = ItemFloatOfficialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OfficialViewHolder(binding)
    }

    /**
     * Rows are matched by official_id and rebound when equals reports any difference, so a change
     * in any compared field refreshes the row.
     */
    private class OfficialDiffCallback : DiffUtil.ItemCallback<OfficialItem>() {
        override fun areContentsTheSame(
            oldItem: OfficialItem,
            newItem: OfficialItem,
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: OfficialItem,
            newItem: OfficialItem,
        ) = oldItem.official_id == newItem.official_id
    }
}
