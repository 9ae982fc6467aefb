/*
 * Paged adapter for ScriptTagItem rows built on PagingClickAdapter. It inflates
 * ItemFloatScriptTagBinding for each new holder and sets the loaded item on the binding when a row
 * is bound.
 */
package com.evroren.prompter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.prompter.bean.ScriptTagItem
import com.evroren.prompter.databinding.ItemFloatScriptTagBinding

class ScriptTagAdapter : PagingClickAdapter<ScriptTagItem, ScriptTagAdapter.ScriptTagViewHolder>(ScriptTagDiffCallback()) {

    inner class ScriptTagViewHolder(private val binding: ItemFloatScriptTagBinding) :
        ItemViewHolder(binding) {
        fun bind(item: ScriptTagItem) {
            binding.item = item
            // Runs the pending binding now, so the row shows the new tag before it is laid out
            // rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ScriptTagViewHolder, position: Int) {
        // Null marks a placeholder for a tag whose page has not loaded; the row stays unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptTagViewHolder {
        val binding = ItemFloatScriptTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ScriptTagViewHolder(binding)
    }

    /**
     * Rows are matched by tag_id; a row is rebound when equals finds any difference.
     */
    private class ScriptTagDiffCallback : DiffUtil.ItemCallback<ScriptTagItem>() {
        override fun areContentsTheSame(
            oldItem: ScriptTagItem,
            newItem: ScriptTagItem,
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ScriptTagItem,
            newItem: ScriptTagItem,
        ) = oldItem.tag_id == newItem.tag_id
    }
}
