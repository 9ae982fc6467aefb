/*
 * Shows activation codes in a RecyclerView, with a "no more" footer, using the base adapter's
 * view-type-to-layout map. Each row shows the code, a type label picked from keywords in the item
 * title, and a coloured state label. The copy button puts the code on the clipboard and relabels
 * an unused row as copied. It also adds the code to copiedSet and saves that set, with a
 * timestamp, to the "miniprompter" preferences. copiedSet is passed in by the caller and is both
 * read when a row is bound and written on copy, so copies show up on later binds.
 */
package com.evroren.miniprompter.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.adapter.BaseViewHolder
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.ActivationItem

/**
 * copiedSet is the caller's own mutable set, which this adapter reads and adds to.
 */
class ActivationCodeAdapter(mContext: Context, recyclerView: RecyclerView, val copiedSet: MutableSet<String>) :
    BaseRecyclerAdapter<ActivationItem>(mContext, recyclerView) {

    private val tag = ActivationCodeAdapter::class.java.simpleName

    override fun getFooterLayoutResId(): Int {
        return R.layout.progress_item_no_more
    }

    /**
     * Only view type 101 is mapped, so every item row uses the activation-code layout.
     */
    override fun getViewTypeLayouts(): MutableMap<Int, Int> {
        val typeLayouts = HashMap<Int, Int>()
        typeLayouts[101] = R.layout.list_item_activation_code
        return typeLayouts
    }

    override fun onBindItemViewHolder(mContext: Context, holder: RecyclerView.ViewHolder, item: ActivationItem, position: Int, viewType: Int) {
        (holder as BaseViewHolder).setText2(R.id.tv_code, item.code)
        // "永久" is checked before "年度", so a title holding both keywords shows "永久"; a title with
        // neither shows a dash placeholder.
        if (item.extra_info.title.contains("永久")) {
            holder.setText2(R.id.tv_type, "永久")
        } else if (item.extra_info.title.contains("年度")) {
            holder.setText2(R.id.tv_type, "年度")
        } else {
            holder.setText2(R.id.tv_type, " --- ")
        }
        (holder.getView(R.id.btn_copy) as Button).setVisibility(View.VISIBLE)
        (holder.getView(R.id.tv_copy) as TextView).setVisibility(View.GONE)
        when (item.state) {
            1 -> {
                // Only state 1 can show as copied: a code in copiedSet turns blue, otherwise it
                // shows as unused in black.
                if (isCopied(item.code)) {
                    holder.setText2(R.id.tv_state, "已复制")
                    (holder.getView(R.id.tv_state) as TextView).setTextColor(Color.BLUE)
                } else {
                    holder.setText2(R.id.tv_state, "未使用")
                    (holder.getView(R.id.tv_state) as TextView).setTextColor(Color.BLACK)
                }
            }
            // State 2 always shows red, whether or not the code was copied; any other state shows
            // a black placeholder.
            2 -> {
                holder.setText2(R.id.tv_state, "已使用")
                (holder.getView(R.id.tv_state) as TextView).setTextColor(Color.RED)
            }
            else -> {
                holder.setText2(R.id.tv_state, "---")
                (holder.getView(R.id.tv_state) as TextView).setTextColor(Color.BLACK)
            }

        }

        (holder.getView(R.id.btn_copy) as Button).setOnClickListener { v ->
            if (item.state == 1) {
                // The label changes at once only for state 1 rows; other states keep their label
                // after a copy.
                holder.setText2(R.id.tv_state, "已复制")
                (holder.getView(R.id.tv_state) as TextView).setTextColor(Color.BLUE)
            }
            val clipboard = mContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData
            clip = ClipData.newPlainText("Label", item.code)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showToast(mContext, 2, "复制成功，可以发给朋友们了")
            // copiedSet is stored under "copied_code" along with the save time in milliseconds;
            // adding a code that is already in the set leaves it unchanged.
            val sharedPreferences = mContext.getSharedPreferences("miniprompter", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            copiedSet.add(item.code)
            editor.putStringSet("copied_code", copiedSet)
            editor.putLong("update_time", java.util.Date().time)
            editor.apply()
        }

    }

    /**
     * Exact string equality, so this gives the same answer as copiedSet.contains(code).
     */
    private fun isCopied(code: String) = copiedSet.any { it == code }
}
