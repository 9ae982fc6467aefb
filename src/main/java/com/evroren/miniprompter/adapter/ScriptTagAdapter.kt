/*
 * Shows paged script tag rows through PagingClickAdapter and compares them with a DiffUtil
 * callback that uses tag_id for identity. The keyword given to the constructor sets each row's
 * mode when its holder is made: with no keyword a row shows edit and delete actions, and with a
 * keyword it shows a selection checkbox whose tick comes from selectedList. Setting isSelectMode
 * rebinds every row so the sequence panel shows or hides.
 */
package com.evroren.miniprompter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.miniprompter.databinding.ItemScriptTagBinding
import com.evroren.prompter.bean.ScriptTagItem

class ScriptTagAdapter(
    val keyword: String? = null,
    val selectedList: List<ScriptTagItem> = emptyList(),
) :
    PagingClickAdapter<ScriptTagItem, ScriptTagAdapter.ScriptTagViewHolder>(
        ScriptTagDiffCallback(),
    ) {

    /**
     * When true, bind shows each row's sequence panel with its copy and modify actions; when false
     * the panel is hidden.
     */
    var isSelectMode = false
        set(value) {
            field = value
            notifyDataSetChanged() // 重新绑定所有项，确保局部布局显示正确
        }

    inner class ScriptTagViewHolder(private val binding: ItemScriptTagBinding) :
        PagingClickAdapter<ScriptTagItem, ScriptTagViewHolder>.ItemViewHolder(binding) {

        /**
         * The mode is fixed when the holder is made; keyword is a val, so all holders of one
         * adapter share the same layout.
         */
        init {
            if (keyword == null) {
                binding.actionsLayout.visibility = View.VISIBLE
                binding.selectCheckBox.visibility = View.GONE
                bindChildClick(binding.deleteText)
                bindChildClick(binding.editText)
            } else {
                binding.actionsLayout.visibility = View.GONE
                binding.selectCheckBox.visibility = View.VISIBLE
                bindChildClick(binding.selectCheckBox)
                bindChildClick(binding.rootLayout)
            }
        }

        fun bind(item: ScriptTagItem) {
            binding.item = item
            // Recycled holders may still carry an old tick, so the tick is reset on every bind;
            // contains relies on ScriptTagItem equality.
            binding.selectCheckBox.isChecked = selectedList.contains(item)
            binding.sequenceBinding.root.visibility =
                if (isSelectMode) View.VISIBLE else View.GONE
            // A null sequence shows as 0, for example "序号：0".
            binding.sequenceBinding.sequenceText.text = "序号：${item.sequence ?: 0L}"
            // These clicks are bound on each bind, not in init, so they are set whether or not the
            // sequence panel is visible.
            bindChildClick(binding.sequenceBinding.copySequenceText)
            bindChildClick(binding.sequenceBinding.modifySequenceText)
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ScriptTagViewHolder, position: Int) {
        val item = getItem(position)
        // Positions whose item is still null are skipped and not bound.
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptTagViewHolder {
        val binding =
            ItemScriptTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScriptTagViewHolder(binding)
    }

    private class ScriptTagDiffCallback : DiffUtil.ItemCallback<ScriptTagItem>() {
        override fun areContentsTheSame(oldItem: ScriptTagItem, newItem: ScriptTagItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ScriptTagItem, newItem: ScriptTagItem): Boolean {
            // Rows match by tag_id, while areContentsTheSame compares whole items, so an edited
            // tag with the same id is redrawn in place.
            return oldItem.tag_id == newItem.tag_id
        }
    }
}
