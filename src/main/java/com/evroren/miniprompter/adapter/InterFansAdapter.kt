/*
 * Shows InterFansItem rows in a paged list diffed by InterFansDiffCallback. Each holder inflates
 * its data-binding layout and hands the boarding button to the inherited bindChildClick once, at
 * creation. After that, every bind only swaps in a new item.
 */
package com.evroren.miniprompter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.databinding.ItemInterFansBinding

class InterFansAdapter : PagingClickAdapter<InterFansItem, InterFansAdapter.InterFansViewHolder>(InterFansDiffCallback()) {

    override fun onBindViewHolder(holder: InterFansViewHolder, position: Int) {
        // A null item leaves the holder showing whatever it was last bound to.
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterFansViewHolder {
        val binding = ItemInterFansBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InterFansViewHolder(binding)
    }

    inner class InterFansViewHolder(private val binding: ItemInterFansBinding) :
        ItemViewHolder(binding) {

        init {
            bindChildClick(binding.btnBoarding)
        }

        fun bind(item: InterFansItem) {
            binding.data = item
            // Applies the new data immediately instead of on the next frame, so a recycled row
            // never draws the old item.
            binding.executePendingBindings()
        }
    }
}
