/*
 * Shows balance records in a paged list: each bound row hands its BalanceItem plus a fixed
 * number-to-label map of balance types to the generated data binding, which renders both. Row
 * identity comes from balance_id, and content changes come from equals.
 */
package com.evroren.miniprompter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.miniprompter.bean.BalanceItem
import com.evroren.miniprompter.databinding.BalanceItemBinding

class BalanceAdapter :
    PagingClickAdapter<BalanceItem, BalanceAdapter.BalanceViewHolder>(BalanceDiffCallback()) {

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        val balanceItem = getItem(position)
        // Rebuilt on every bind, this map takes the numeric balance type, 1 to 8, to its display
        // label. It is passed to the layout rather than resolved here.
        val balance_types = mapOf(
            1 to "订单支付",
            2 to "订单退款",
            3 to "提现",
            4 to "提现退回",
            5 to "解冻",
            6 to "邀请奖励",
            7 to "系统充值",
            8 to "系统扣除"
        )
        // A null item is skipped, so nothing is bound for that position.
        balanceItem?.let { holder.bind(it, balance_types) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BalanceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = BalanceItemBinding.inflate(inflater, parent, false)
        return BalanceViewHolder(itemView)
    }

    inner class BalanceViewHolder(private val binding: BalanceItemBinding, ) :
        ItemViewHolder(binding) {

        fun bind(balance_item: BalanceItem, balance_types: Map<Int, String>) {
            binding.balanceItem = balance_item
            binding.typeNames = balance_types
            // Flushes the binding at once, so the row shows the new data now instead of at the
            // next scheduled rebind.
            binding.executePendingBindings()
        }
    }

    /**
     * DiffUtil 回调类，用于判断列表项是否相同
     */
    private class BalanceDiffCallback : DiffUtil.ItemCallback<BalanceItem>() {
        override fun areContentsTheSame(oldItem: BalanceItem, newItem: BalanceItem): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: BalanceItem, newItem: BalanceItem): Boolean {
            return oldItem.balance_id == newItem.balance_id
        }
    }

}
