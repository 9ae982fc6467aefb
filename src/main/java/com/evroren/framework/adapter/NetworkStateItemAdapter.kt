/*
 * Shows the paging load state as a list row whose retry button triggers retry on the wrapped
 * PagingDataAdapter. Binding is left to NetworkStateItemViewHolder.
 */
package com.evroren.framework.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging3 加载状态的列表项适配器
 */
class NetworkStateItemAdapter(
    private val adapter: PagingDataAdapter<Any, RecyclerView.ViewHolder>
) : LoadStateAdapter<NetworkStateItemViewHolder>() {
    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind2(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): NetworkStateItemViewHolder {
        return NetworkStateItemViewHolder(parent) {
            // 点击重试按钮时回调
            adapter.retry()
        }
    }

    /**
     * Returning true shows the row for NotLoading as well, which lets the holder show the
     * end-of-list marker.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return true
    }
}
