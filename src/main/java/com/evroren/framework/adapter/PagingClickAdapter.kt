/*
 * Adds item, long-press and child click callbacks to a Paging adapter. Each ItemViewHolder wires
 * its root view once when it is built and reads the adapter's listener fields at click time, so
 * listeners set later still take effect without rebinding. Each callback gets the adapter, the
 * clicked view and the holder's current bindingAdapterPosition, which getItemAt can turn into the
 * item or null.
 */
package com.evroren.framework.adapter

import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView 支持Paging分页及点击事件的adapter基类
 *
 * @param T item的model类
 * @param VH ViewHolder类
 */
abstract class PagingClickAdapter<T : Any, VH : RecyclerView.ViewHolder> :
    PagingDataAdapter<T, VH> {

    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {

    }

    /**
     * Delegates to getItem; a null result is passed through, so callers must handle
     * a missing item, for example a placeholder that Paging has not loaded yet.
     */
    fun getItemAt(position: Int): T? {
        return getItem(position)
    }

    /**
     * Subclasses pass the row's binding, and its root receives the item and long-press handlers.
     */
    open inner class ItemViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                dispatchItemClick(this@PagingClickAdapter, this@ItemViewHolder, it)
            }
            binding.root.setOnLongClickListener {
                dispatchItemLongClick(this@PagingClickAdapter, this@ItemViewHolder, it)
            }
        }

        private fun dispatchItemClick(
            adapter: PagingClickAdapter<T, VH>,
            viewHolder: ItemViewHolder,
            view: View
        ) {
            adapter.itemClickListener?.let {
                // The index comes from bindingAdapterPosition on the holder at click time, not from a value captured
                // at bind time, so it follows the holder as items move.
                it(adapter, view, viewHolder.bindingAdapterPosition)
            }
        }

        /**
         * Returns true, consuming the long press, only when a listener is set; otherwise it
         * returns false so the view treats the press as unhandled.
         */
        private fun dispatchItemLongClick(
            adapter: PagingClickAdapter<T, VH>,
            viewHolder: ItemViewHolder,
            view: View
        ): Boolean {
            adapter.itemLongClickListener?.let {
                // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is no longer
                // bound, and that value is passed on unchanged.
                it(adapter, view, viewHolder.bindingAdapterPosition)
                return true
            }
            return false
        }

        /**
         * Child views get no handler by default; subclasses call this for each child that should
         * report to childClickListener.
         */
        fun bindChildClick(v: View) {
            v.setOnClickListener {
                dispatchChildClick(this@PagingClickAdapter, v, this@ItemViewHolder, it)
            }
        }

        private fun dispatchChildClick(
            adapter: PagingClickAdapter<T, VH>,
            v: View,
            viewHolder: ItemViewHolder,
            it: View?
        ) {
            adapter.childClickListener?.let {
                it(adapter, v, viewHolder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Each listener stays null until its setter is called, and a click with no listener does
     * nothing.
     */
    private var itemClickListener: ((PagingClickAdapter<T, VH>, View, Int) -> Unit)? = null
    private var itemLongClickListener: ((PagingClickAdapter<T, VH>, View, Int) -> Unit)? = null
    private var childClickListener: ((PagingClickAdapter<T, VH>, View, Int) -> Unit)? = null

    fun setChildClickListener(onChildClickListener: (adapter: PagingClickAdapter<T, VH>, view: View, index: Int) -> Unit) {
        childClickListener = onChildClickListener
    }

    fun setItemClickListener(onItemClickListener: (adapter: PagingClickAdapter<T, VH>, view: View, index: Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    fun setItemLongClickListener(onItemLongClickListener: (adapter: PagingClickAdapter<T, VH>, view: View, index: Int) -> Unit) {
        itemLongClickListener = onItemLongClickListener
    }
}
