/*
 * Paged adapter for ScriptItem rows built on PagingClickAdapter. Each row binds its ScriptItem
 * through ItemFloatScriptBinding, and the row's choose button is passed to the base class through
 * bindChildClick.
 */
package com.evroren.prompter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.databinding.ItemFloatScriptBinding

class ScriptAdapter : PagingClickAdapter<ScriptItem, ScriptAdapter.ScriptViewHolder>(ScriptDiffCallback()) {

    inner class ScriptViewHolder(private val binding: ItemFloatScriptBinding) :
        ItemViewHolder(binding) {
        /**
         * Runs once when the holder is created, not on every bind, so a recycled row does not
         * register its choose button again.
         */
        init {
            bindChildClick(binding.chooseButton)
        }

        fun bind(item: ScriptItem) {
            binding.item = item
            // Runs the pending binding now, so a recycled row shows the new script at once rather
            // than on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ScriptViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptViewHolder {
        val binding = ItemFloatScriptBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ScriptViewHolder(binding)
    }

    /**
     * Rows are matched by word_id and rebound when equals reports any difference.
     */
    private class ScriptDiffCallback : DiffUtil.ItemCallback<ScriptItem>() {
        override fun areContentsTheSame(
            oldItem: ScriptItem,
            newItem: ScriptItem,
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ScriptItem,
            newItem: ScriptItem,
        ) = oldItem.word_id == newItem.word_id
    }
}
