/*
 * Paged RecyclerView adapter that shows FlashMsgEntity rows through data binding, wrapping each
 * entity in a FlashMsgItemViewModel. ItemDiffCallback decides which rows changed. A long press
 * passes the row's text to DisplayUtils.copyText, while a plain click does nothing.
 */
package com.evroren.prompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.utils.DisplayUtils
import com.evroren.prompter.ResourceIds
import com.evroren.prompter.data.roomdb.FlashMsgEntity
import com.evroren.prompter.databinding.ItemFlashmsgBinding
import itemmodel.FlashMsgItemViewModel

class FlashMsgAdapter(val context: Context) : PagingDataAdapter<FlashMsgEntity, FlashMsgAdapter.FlashMsgViewHolder>(
    ItemDiffCallback()
) {
    private val simpleName = FlashMsgAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: FlashMsgViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page is not loaded yet; such a row is left
        // unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashMsgViewHolder {
        val binding = DataBindingUtil.inflate<ItemFlashmsgBinding>(
            LayoutInflater.from(parent.context),
            ResourceIds.LayoutIds.item_flashmsg,
            parent,
            false
        )

        return FlashMsgViewHolder(context, binding)

    }

    class FlashMsgViewHolder(private val context: Context, private val binding: ItemFlashmsgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlashMsgEntity) {
            binding.apply {
                // Listeners are set again on every bind and replace those left from the row's
                // previous item.
                viewModel = FlashMsgItemViewModel(item)
                root.setOnClickListener {
                    this@FlashMsgViewHolder.onItemClick(it)
                }
                root.setOnLongClickListener {
                    this@FlashMsgViewHolder.onItemLongClick(it)
                }
                // Applies the new viewModel at once, so a recycled row does not show the previous
                // item's text for a frame.
                executePendingBindings()
            }
        }

        private fun onItemClick(view: View) {
        }

        // 长按复制文本内容
        private fun onItemLongClick(view: View): Boolean {
            // The text comes from the bound view model, so it belongs to the row's current item. A
            // missing model or text copies an empty string.
            val content = binding.viewModel?.entity?.text ?: ""
            DisplayUtils.copyText(context, content)
            return true
        }

    }
}
