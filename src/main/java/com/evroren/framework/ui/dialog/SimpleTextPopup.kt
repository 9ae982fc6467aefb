/*
 * Shows a title, a message and up to two buttons in a popup over the host window, and reports the
 * pressed button through callback: true for positive, false for negative. The constructor builds
 * the PopupWindow first. Then bindViews looks up, styles and stores the buttons and fills in the
 * texts, and only after that does bindClickListeners attach handlers to those stored buttons.
 * Showing with showAtLocation or showWithAnimation dims the host window, and the dismiss listener
 * restores it whenever the popup closes. PopupGravity computes anchor-relative offsets for
 * showWithGravity, and the accessors at the end expose or replace the stored views, texts and
 * window.
 */
package com.evroren.framework.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.util.Consumer
import com.evroren.framework.R
import com.evroren.framework.utils.TLog

/**
 * 简单文本弹窗
 * [accentColor] 强调色，用于按钮背景和文字颜色
 * [wrapContent] 为true时弹窗高度为MATCH_PARENT，否则为WRAP_CONTENT
 */
class SimpleTextPopup(
    private var context: Context,
    private val topWindow: Window,
    private var title: String,
    private var text: String,
    private val accentColor: Int,
    private val customTextColor: Int? = null,
    private val wrapContent: Boolean = false,
    private val positiveText: String?,
    private val negativeText: String?,
    private val callback: Consumer<Boolean>?,
) {
    /**
     * bindViews looks up the buttons and text views in this view, not through the PopupWindow.
     */
    private var contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.popup_simple_text, null, false)

    /**
     * Set in init, and setupWindow must run after that assignment because it configures this
     * window.
     */
    private var popupWindow: PopupWindow

    /**
     * Names accepted by showWithAnimation to pick an animation style resource.
     */
    companion object {
        const val ANIM_ALPHA = "alpha"
        const val ANIM_TRANSLATE = "translate"
        const val ANIM_SCALE = "scale"
        const val ANIM_ROTATE = "rotate"
    }

    private val tag = SimpleTextPopup::class.java.simpleName


    init {
        // When wrapContent is true the window is full height, and when it is false it takes its
        // content's height; the width is always full.
        val height = if (wrapContent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        setupWindow()
        // Must come after bindViews, which assigns the lateinit buttons; reading them before that
        // throws UninitializedPropertyAccessException.
        bindViews()
        bindClickListeners()
    }

    /**
     * The callback fires before dismiss, while the host window is still dimmed, and a dismissal by
     * outside touch or back press never calls it.
     */
    private fun onNegativeClick(v: View) {
        callback?.accept(false)
        popupWindow.dismiss()
    }

    private fun onPositiveClick(v: View) {
        callback?.accept(true)
        popupWindow.dismiss()
    }

    /**
     * Restores what dimBackground changed, and runs on every dismissal, even after showAsDropDown,
     * which never dimmed.
     */
    private fun onDismiss() {
        TLog.verbose(tag, "enter onDismissListener")
        val lp = topWindow.attributes
        lp.alpha = 1.0f
        topWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(lp)
    }

    fun bindClickListeners() {
        negativeBtn.setOnClickListener { view ->
            onNegativeClick(view)
        }
        positiveBtn.setOnClickListener { view ->
            onPositiveClick(view)
        }
    }

    /**
     * Passing null removes the background drawable, and focusable true repeats the constructor's
     * focusable argument.
     */
    protected fun setupWindow() {
        // 设置背景
        popupWindow.setBackgroundDrawable(null)
        // 设置可聚焦
        popupWindow.isFocusable = true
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
     * A null button text hides that button with GONE, so it takes no space and cannot be clicked.
     * customTextColor, when given, overrides the text colour of both buttons; otherwise the
     * negative button uses accentColor and the positive button uses white on an accentColor
     * background.
     */
    fun bindViews() {
        val view = contentView

        setNegativeButton(view.findViewById<Button>(R.id.btn_negative))
        // 判断负按钮的是否展示
        if (negativeText != null) {
            negativeBtn.visibility = View.VISIBLE
            if (customTextColor != null) {
                negativeBtn.setTextColor(customTextColor)
            } else {
                negativeBtn.setTextColor(accentColor)
            }
            negativeBtn.text = negativeText
        } else {
            negativeBtn.visibility = View.GONE
        }

        setPositiveButton(view.findViewById<Button>(R.id.btn_positive))
        if (positiveText != null) {
            positiveBtn.visibility = View.VISIBLE
            positiveBtn.setBackgroundColor(accentColor)
            positiveBtn.text = positiveText

            if (customTextColor != null) {
                positiveBtn.setTextColor(customTextColor)
            } else {
                positiveBtn.setTextColor(Color.WHITE)
            }
        } else {
            positiveBtn.visibility = View.GONE
        }
        // The title and message are copied into the TextViews only here, so setTitle and setText
        // afterwards change just the fields.
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_text).text = text
    }

    /**
     * The style is chosen before showing so that it applies to this showing, and an unknown
     * animation name keeps whatever style was set before.
     */
    fun showWithAnimation(gravity: Int = Gravity.CENTER, animation: String = ANIM_ALPHA) {

        when (animation) {
            ANIM_SCALE -> popupWindow.animationStyle = R.style.animScale
            ANIM_TRANSLATE -> popupWindow.animationStyle = R.style.animTranslate
            ANIM_ALPHA -> popupWindow.animationStyle = R.style.animAlpha
            ANIM_ROTATE -> popupWindow.animationStyle = R.style.animRotate
        }
        // The host window's decor view is passed as the parent, and only its window token is used
        // for placement.
        showAtLocation(topWindow.decorView, gravity, 0, 0)
    }


    /**
     * 确定popup弹窗相对于展示锚点(anchor)的位置
     */
    class PopupGravity(var flags: Int) {

        /**
         * Horizontal constants are the even powers of two from 1 to 256 and vertical ones the odd
         * powers from 2 to 512; the two-bit shift scans and the 0x155/0x2aa masks depend on that
         * split.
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
         * Evaluates as (flags and i) > 0, so with a multi-bit i any overlap counts.
         */
        fun hasFlag(i: Int): Boolean {
            return flags and i > 0
        }

        /**
         * Returns the first set bit among NONE, END, START, FILL and CENTER_HORIZONTAL; for
         * example, flags START|FILL = 80 yields START, and flags with no horizontal bit yield
         * NONE.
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
         * With no vertical bit set, the result is BELOW, whose offset is 0.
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
         * Returns [x, y] to add to showAsDropDown's default placement under the anchor's
         * bottom-left corner. Example: anchor 80x30 and popup 160x90 with START|TOP gives x = -160
         * and y = -30, so the popup sits left of the anchor with the tops aligned.
         */
        fun calculateOffsets(anchor: View, window: PopupWindow): IntArray {
            var anchorWidth = anchor.width
            var anchorHeight = anchor.height

            var windowWidth = window.width
            var windowHeight = window.height

            val contentView = window.contentView

            // A negative layout size such as MATCH_PARENT falls back to the content's size, which
            // is measured here before the view is laid out.
            if (contentView.width <= 0 || contentView.height <= 0)
                // Passing UNSPECIFIED straight in is a spec of size 0 in unspecified mode, so a
                // MATCH_PARENT width measures to the content's natural width. This runs whenever
                // the content is not laid out, even if the window size is positive.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (windowWidth <= 0) {
                // A laid-out content width wins over the measured one, and the same holds for
                // height below.
                windowWidth = if (contentView.width > 0) contentView.width else contentView.measuredWidth
            }

            if (windowHeight <= 0) {
                windowHeight = if (contentView.height > 0) contentView.height else contentView.measuredHeight
            }

            // FILL gives +anchorWidth, placing the popup's left edge on the anchor's right edge.
            // CENTER_HORIZONTAL truncates toward zero, e.g. (80-165)/2 = -42.
            val horizontalOffset = when (getHorizontalGravity()) {
                END -> anchorWidth - windowWidth
                START -> -windowWidth
                CENTER_HORIZONTAL -> (anchorWidth - windowWidth) / 2
                NONE -> 0
                FILL -> anchorWidth
                else -> 0
            }

            // BOTTOM lifts the popup by its own height so the two bottoms meet, giving y = -90 in
            // the example above.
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
            // 0x2aa keeps 2|8|32|128|512, so only the horizontal choice is replaced by i.
            this.flags = flags and 0x2aa or i
        }

        fun setVerticalGravity(i: Int) {
            // 0x155 keeps 1|4|16|64|256, so only the vertical choice is replaced by i.
            this.flags = flags and 0x155 or i
        }
    }

    /**
     * 展示弹窗
     */
    fun showAsDropDown(anchor: View, x: Int, y: Int) {
        // Does not dim the host window, but closing still runs onDismiss.
        popupWindow?.showAsDropDown(anchor, x, y)
    }

    /**
     * 展示弹窗
     */
    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow?.showAtLocation(parent, gravity, x, y)
        dimBackground()
    }

    /**
     * x and y are added to the computed offsets, and calculateOffsets may first measure the
     * content view if it has not been laid out.
     */
    fun showWithGravity(anchor: View, layoutGravity: PopupGravity, x: Int, y: Int) {
        val location = layoutGravity.calculateOffsets(anchor, popupWindow)
        popupWindow.showAsDropDown(anchor, location[0] + x, location[1] + y)
    }

    /**
     * Alpha 0.3 covers the whole host window, and assigning attributes back is what pushes the
     * change to the window.
     */
    fun dimBackground() {
        // 获取模态化窗口布局参数
        val lp = topWindow.attributes
        lp.alpha = 0.3f
        topWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.attributes = lp
    }

    fun getAccentColor(): Int {
        return accentColor
    }

    fun getCallback(): Consumer<Boolean>? {
        return callback
    }

    fun getContentView(): View {
        return contentView
    }

    fun isWrapContent(): Boolean {
        return wrapContent
    }

    fun getNegativeButton(): Button {
        return negativeBtn
    }

    /**
     * bindViews uses this to store the looked-up button; a button set later has no click listener
     * unless bindClickListeners runs again.
     */
    fun setNegativeButton(n: Button) {
        negativeBtn = n
    }

    fun getNegativeText(): String? {
        return negativeText
    }

    fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    /**
     * Replaces only the field, so later show calls and button handlers act on the new window,
     * which does not get setupWindow's settings or dismiss listener.
     */
    fun setPopupWindow(m: PopupWindow) {
        popupWindow = m
    }

    fun getPositiveButton(): Button {
        return positiveBtn
    }

    fun setPositiveButton(o: Button) {
        positiveBtn = o
    }

    fun getPositiveText(): String? {
        return positiveText
    }

    fun getTag(): String {
        return tag
    }

    fun getText(): String {
        return text
    }

    fun setText(d: String) {
        text = d
    }

    fun getCustomTextColor(): Int? {
        return customTextColor
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(c: String) {
        title = c
    }

    /**
     * Replaces the field only; the PopupWindow keeps the view it was built with, so the show
     * methods still display the original content.
     */
    fun setContentView(l: View) {
        contentView = l
    }

    /**
     * Assigned in bindViews through setNegativeButton; the getter throws if called before that.
     */
    private lateinit var negativeBtn: Button

    private lateinit var positiveBtn: Button

}
