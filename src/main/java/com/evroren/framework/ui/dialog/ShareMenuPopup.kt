/*
 * Shows a list of share targets as an icon grid in a full-width popup and passes the tapped item
 * to an optional callback. The constructor inflates the layout and fills the grid first, and only
 * then builds the PopupWindow and attaches its dismiss listener. Showing through showAtLocation or
 * showAtBottom dims the host window. Every dismissal, whether from an item tap or an outside
 * touch, runs onDismiss, which restores the host window. PopupGravity turns bit flags into x/y
 * offsets so that showWithGravity can align the popup to an edge or the centre of an anchor view.
 */
package com.evroren.framework.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.core.util.Consumer
import com.evroren.framework.R
import com.evroren.framework.adapter.ShareMenuIconGVAdapter
import com.evroren.framework.beans.ShareMenuItem
import com.evroren.framework.widget.NoScrollGridView

/**
 * 分享菜单弹窗
 */
class ShareMenuPopup(
    private val context: Context,
    private val topWindow: Window,
    val menuList: List<ShareMenuItem>,
    val callback: Consumer<ShareMenuItem>? = null
) {
    /**
     * Inflated with a null parent, so the root's own layout params are ignored and the
     * PopupWindow's MATCH_PARENT width and WRAP_CONTENT height decide the size.
     */
    private var contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.popup_share_choose, null, false)

    /**
     * Assigned in init after setupGrid and initExtras run, so neither of those may touch it.
     */
    private var popupWindow: PopupWindow

    init {
        // 设置视图
        setupGrid()
        initExtras()

        // 初始化窗口
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Must follow the assignment above, because it configures popupWindow and installs the
        // dismiss listener that undoes dimBackground.
        setupWindow()
    }

    /**
     * position indexes menuList directly, which holds because the adapter was built from the same
     * list. The callback runs before dismiss, while the host window is still dimmed.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        callback?.accept(menuList[position])
        popupWindow.dismiss()
    }

    /**
     * Runs on every dismissal, including after showAsDropDown, which never dimmed; in that case it
     * just rewrites alpha 1.0.
     */
    private fun onDismiss() {
        val lp = topWindow.attributes
        lp.alpha = 1.0f
        topWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(lp)
    }

    /**
     * Alpha 0.3 applies to the whole host window, and the edited attributes take effect only once
     * they are passed back through setAttributes.
     */
    fun dimBackground() {
        val lp = topWindow.attributes
        lp.alpha = 0.3f
        topWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(lp)
    }

    /**
     * 用于对contentView做额外配置，目前为空
     */
    fun initExtras() {

    }

    fun setupGrid() {
        val gridView = contentView.findViewById<NoScrollGridView>(R.id.gridview_menu)
        gridView.setAdapter(
            ShareMenuIconGVAdapter(
                context,
                R.layout.item_function_share_menu,
                menuList,
                Color.GRAY
            )
        )
        gridView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                this@ShareMenuPopup.onItemClick(parent, view, position, id)
            }
        })
    }

    /**
     * A transparent background plus outside touch lets a tap outside the content dismiss the
     * popup; that path never calls callback and only runs onDismiss.
     */
    protected fun setupWindow() {
        // 设置背景
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置外部可点击
        popupWindow.isOutsideTouchable = true
        // 设置可触摸
        popupWindow.isTouchable = true
        // 弹窗消失监听器
        popupWindow.setOnDismissListener {
            onDismiss()
        }
    }

    /**
     * 从底部位置展示
     */
    fun showAtBottom() {
        // Set before the show call so that it applies to this showing.
        popupWindow.animationStyle = R.style.animTranslate
        showAtLocation(topWindow.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 展示弹窗
     */
    fun showAsDropDown(anchor: View, x: Int, y: Int) {
        // Unlike showAtLocation, this does not dim the host window.
        popupWindow.showAsDropDown(anchor, x, y)
    }

    /**
     * 展示弹窗
     */
    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        dimBackground()
    }

    /**
     * The caller's x and y are added on top of the gravity offsets; for example, END gives -200
     * with anchor width 100 and popup width 300, and x = 10 moves that to -190.
     */
    fun showWithGravity(anchor: View, layoutGravity: PopupGravity, x: Int, y: Int) {
        val location = layoutGravity.calculateOffsets(anchor, popupWindow)
        popupWindow.showAsDropDown(anchor, location[0] + x, location[1] + y)
    }

    /**
     * 确定popup弹窗相对于展示锚点(anchor)的位置
     */
    class PopupGravity(var flags: Int) {

        /**
         * Horizontal flags use the even bit positions 1, 4, 16, 64 and 256, and vertical flags the
         * odd ones 2, 8, 32, 128 and 512; the getters and setters depend on this split.
         */
        companion object {
            val NONE = 1 // 展示popup的左侧边框和anchor view的左侧边框重合
            val TOP = 2 // 展示popup的顶部边框和anchor view的顶部边框重合
            val END = 4 // 展示popup的右侧边框和anchor view的右侧边框重合
            val BOTTOM = 8 // 展示popup的底部边框和anchor view的底部边框重合
            val START = 16 // 展示popup的右侧边框和anchor view的左侧边框重合
            val ABOVE = 32 // 展示popup的底部边框和anchor view的顶部边框重合
            val FILL = 64  // 展示popup的左侧边框和anchor view的右侧边框重合
            val BELOW = 128 // 展示popup的顶部边框和anchor view的底部边框重合
            val CENTER_HORIZONTAL = 256 // 展示popup水平居中展示
            val CENTER_VERTICAL = 512 // 展示popup垂直居中展示
        }

        /**
         * Infix and binds tighter than >, so this is (flags and i) > 0, and any shared bit counts.
         */
        fun hasFlag(i: Int): Boolean {
            return flags and i > 0
        }

        /**
         * Shifting two bits at a time checks NONE, END, START, FILL and CENTER_HORIZONTAL in that
         * order and returns the first one set, so NONE|END yields NONE. With no horizontal bit it
         * returns NONE.
         */
        fun getHorizontalGravity(): Int {
            var i = NONE
            while (i <= CENTER_HORIZONTAL) {
                if (hasFlag(i)) {
                    return i
                }
                i = i shl 2
            }
            return NONE
        }

        /**
         * The same scan over TOP, BOTTOM, ABOVE, BELOW and CENTER_VERTICAL; for example, flags 36
         * (END|ABOVE) yields ABOVE, and with no vertical bit it returns BELOW.
         */
        fun getVerticalGravity(): Int {
            var i = TOP
            while (i <= CENTER_VERTICAL) {
                if (hasFlag(i)) {
                    return i
                }
                i = i shl 2
            }
            return BELOW
        }

        /**
         * The offsets are relative to showAsDropDown's default spot, where the popup's top-left
         * sits at the anchor's bottom-left. Example with anchor 100x40 and popup 200x120:
         * CENTER_HORIZONTAL gives (100-200)/2 = -50 and ABOVE gives -40-120 = -160.
         */
        fun calculateOffsets(anchor: View, window: PopupWindow): IntArray {
            var anchorWidth = anchor.width
            var anchorHeight = anchor.height

            var windowWidth = window.width
            var windowHeight = window.height

            val contentView = window.contentView

            // A MATCH_PARENT or WRAP_CONTENT size is negative, so the measured content size is
            // used instead. Before the first layout, the content is measured here to get it.
            val laidOut = contentView.width > 0 && contentView.height > 0
            if (!laidOut && (windowWidth <= 0 || windowHeight <= 0)) {
                // A MATCH_PARENT width is measured exactly at the root view's width, so a
                // full-width popup gets that width rather than its content's natural width.
                val widthSpec = if (windowWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                    View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.EXACTLY)
                } else {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }

            if (windowWidth <= 0) {
                windowWidth = if (laidOut) contentView.width else contentView.measuredWidth
            }

            if (windowHeight <= 0) {
                windowHeight = if (laidOut) contentView.height else contentView.measuredHeight
            }

            val horizontalOffset = when (getHorizontalGravity()) {
                END -> anchorWidth - windowWidth
                START -> -windowWidth
                CENTER_HORIZONTAL -> (anchorWidth - windowWidth) / 2
                NONE -> 0
                FILL -> anchorWidth
                else -> 0
            }

            // With the example above, CENTER_VERTICAL gives (-120-40)/2 = -80, which puts the
            // popup's centre 20 above the anchor's bottom, level with the anchor's centre.
            val verticalOffset = when (getVerticalGravity()) {
                TOP -> -anchorHeight
                BOTTOM -> -windowHeight
                ABOVE -> -anchorHeight - windowHeight
                BELOW -> 0
                CENTER_VERTICAL -> (-windowHeight - anchorHeight) / 2
                else -> 0
            }

            return intArrayOf(horizontalOffset, verticalOffset)
        }

        fun setHorizontalGravity(i: Int) {
            // 0x2aa keeps only the vertical bits, so any horizontal flag is dropped and i is ORed
            // in unchanged.
            this.flags = flags and 0x2aa or i
        }

        fun setVerticalGravity(i: Int) {
            // 0x155 keeps only the horizontal bits, so the previous vertical flag is replaced by
            // i.
            this.flags = flags and 0x155 or i
        }
    }

}
