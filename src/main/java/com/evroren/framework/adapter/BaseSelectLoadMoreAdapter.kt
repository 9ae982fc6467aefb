/*
 * Keeps a selection for a RecyclerView adapter in one of three modes: none, single or multi. In
 * single mode the pick is selectedEntity, and in multi mode dataList holds the picks. addItems,
 * clearItems and the click listener change dataList and report its size to countListener. Items
 * are matched by entityUuid rather than by identity, and subclasses attach SelectItemClickListener
 * to their rows.
 */
package com.evroren.framework.adapter

import android.content.Context
import android.view.View
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.evroren.framework.beans.Entity

abstract class BaseSelectLoadMoreAdapter<T : Entity>(
    mContext: Context,
    recyclerView: RecyclerView,
    mode: Int,
    val countListener: Consumer<Int>? = null
) : BaseRecyclerAdapter<T>(mContext, recyclerView) {

    val dataList: MutableList<T> = mutableListOf()

    /**
     * Switching to MODE_NONE clears dataList and reports 0; any other mode keeps the list as it
     * is.
     */
    var selectMode: Int = MODE_NONE
        set(value) {
            field = value
            if (value == MODE_NONE) {
                dataList.clear()
                countListener?.accept(dataList.size)
            }
        }

    /**
     * Property initializers and init blocks run in order, so this runs after dataList exists and
     * the setter's clear has a list to work on.
     */
    init {
        selectMode = mode
    }

    var selectedEntity: T? = null

    fun addItems(list: List<T>) {
        // Drops items already picked: by uuid against selectedEntity in single mode, or against
        // dataList in multi mode. In MODE_NONE nothing is dropped.
        val newList = list.filterNot { isSelected(it) }
        dataList.addAll(newList)
        notifyDataSetChanged()
        countListener?.accept(dataList.size)
    }

    fun clearItems() {
        dataList.clear()
        notifyDataSetChanged()
        countListener?.accept(dataList.size)
    }

    protected fun isSelected(item: T) =
        if (selectMode == MODE_SINGLE) {
            item.entityUuid == selectedEntity?.entityUuid
        } else if (selectMode == MODE_MULTI) {
            // Builds a fresh uuid list on each call, so the check is linear in the size of
            // dataList.
            dataList.map { entity -> entity.entityUuid }.contains(item.entityUuid)
        } else false

    inner class SelectItemClickListener(val item: T, val position: Int) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            // Single mode only replaces the pick and never clears it here; multi mode toggles the
            // item and refreshes just its row.
            if (selectMode == MODE_SINGLE) {
                if (!isSelected(item)) {
                    selectedEntity = item
                    notifyDataSetChanged()
                }
            } else if (selectMode == MODE_MULTI) {
                if (isSelected(item)) {
                    dataList.removeAll {
                        it.entityUuid == item.entityUuid
                    }
                    notifyItemChanged(position)
                } else {
                    dataList.add(item)
                    notifyItemChanged(position)
                }
                countListener?.accept(dataList.size)
            }
        }
    }

    companion object {
        // 用于传参时区分不同的选择类型的键值
        const val TYPE_KEY = "select_type"

        const val MODE_NONE = 0
        const val MODE_SINGLE = 1
        const val MODE_MULTI = 2

        private val tag: String = BaseSelectLoadMoreAdapter::class.java.simpleName

        protected fun getTagName(): String {
            return tag
        }
    }
}
