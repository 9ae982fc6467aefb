/*
 * Binds Douyin account entries into a paged list through data binding. Four per-row buttons are
 * wired for clicks when each holder is created. Rows are matched by openid and refreshed when the
 * new item no longer equals the old one.
 */
package com.evroren.miniprompter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.databinding.ItemDouyinAccountBinding

/**
 * 抖音账号列表适配器
 */
class DouyinAdapter : 
    PagingClickAdapter<DouyinInfo, DouyinAdapter.DouyinViewHolder>(DouyinDiffCallback()) {
    
    override fun onBindViewHolder(holder: DouyinViewHolder, position: Int) {
        val douyinItem = getItem(position)
        // A null item leaves the row unbound.
        douyinItem?.let { holder.bind(it) }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DouyinViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = ItemDouyinAccountBinding.inflate(inflater, parent, false)
        return DouyinViewHolder(itemView)
    }
    
    /**
     * 抖音账号列表项视图
     */
    inner class DouyinViewHolder(private val binding: ItemDouyinAccountBinding) : 
        ItemViewHolder(binding) {
            
        /**
         * Runs once per holder rather than on each bind, for the unbind, supplement, set-default
         * and rebind views.
         */
        init {
            // 绑定子视图点击
            bindChildClick(binding.btnUnbind)
            bindChildClick(binding.btnSupplement)
            bindChildClick(binding.btnSetDefault)
            bindChildClick(binding.tvRebind)
        }
        
        fun bind(douyinInfo: DouyinInfo) {
            binding.douyinInfo = douyinInfo
            binding.executePendingBindings()
        }
    }

    /**
     * DiffUtil 回调
     */
    private class DouyinDiffCallback : DiffUtil.ItemCallback<DouyinInfo>() {
        override fun areContentsTheSame(oldItem: DouyinInfo, newItem: DouyinInfo): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: DouyinInfo, newItem: DouyinInfo): Boolean {
            // The same openid means the same account, so an edited entry updates in place instead
            // of being removed and reinserted.
            return oldItem.openid == newItem.openid
        }
    }
}
