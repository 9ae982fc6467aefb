/*
 * Shows a popup listing strings and reports the user's pick to cb as a map. Construction inflates
 * the layout, sets up the PopupWindow, finds the views and builds the adapter, then wires the two
 * buttons. show() or showAtLocation() dims the activity window, and the dismiss listener restores
 * it. The adapter gets a Handler that closes the popup on any message. GravityFlags turns a set of
 * placement bits into showAsDropDown offsets for showWithGravity.
 */
package com.evroren.framework.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.util.Consumer
import com.evroren.framework.Resources2
import com.evroren.framework.adapter.PopupChooseItemAdapter

/**
 * title and desc may be null, which hides their text views; extra is passed only to the adapter.
 */
class ChooseListPopup(
        val activity: Activity,
        val title: String?,
        val desc: String?,
        val list: List<String>,
        val extra: String?,
        val cb: Consumer<Map<String, Any>>
) {
    val className: String = ChooseListPopup::class.java.simpleName

    private val contentView: View = LayoutInflater.from(activity)
            .inflate(Resources2.LayoutRes.popup_choose_list, null, false)

    /**
     * Width spans the parent and height wraps the list; the true argument makes the popup
     * focusable, so it takes focus while open.
     */
    private var popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

    private lateinit var button: Button

    private lateinit var helpBtn: Button

    private lateinit var imageView: ImageView

    private lateinit var lvList: ListView

    private lateinit var tvTitle: TextView

    private lateinit var tvDesc: TextView

    lateinit var adapter: PopupChooseItemAdapter

    /**
     * Order matters: bindViews assigns the lateinit buttons that bindClicks uses, so swapping them
     * would throw UninitializedPropertyAccessException.
     */
    init {
        setupPopup()
        bindViews()
        bindClicks()
    }

    /**
     * cb fires only when the adapter has a selection, with action "yes" and the selected item
     * under "data"; the popup is dismissed either way.
     */
    private fun onConfirmClick(view: View) {
        val data: MutableMap<String, Any> = mutableMapOf()
        val selectedItem = adapter.selectedItem
        selectedItem?.let {
            data["action"] = "yes"
            data["data"] = it
            cb.accept(data)
        }
        popupWindow.dismiss()
    }

    /**
     * As with confirm, cb fires only if an item is selected, but the map carries just action
     * "help".
     */
    private fun onHelpClick(view: View) {
        val data: MutableMap<String, Any> = mutableMapOf()
        val selectedItem = adapter.selectedItem
        selectedItem?.let {
            data["action"] = "help"
            cb.accept(data)
        }
        popupWindow.dismiss()
    }

    /**
     * Returning true marks the message handled, so any message the adapter sends just closes the
     * popup.
     */
    private fun dismissOnMessage(message: Message): Boolean {
        popupWindow.dismiss()
        return true
    }

    /**
     * Undoes dimWindow; it runs from the dismiss listener, so each dismissal resets alpha to 1 and
     * clears FLAG_DIM_BEHIND.
     */
    private fun restoreWindowAlpha() {
        val window = activity.window
        val lp = window.attributes
        lp.alpha = 1f
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    fun bindClicks() {
        button.setOnClickListener {
            this@ChooseListPopup.onConfirmClick(it)
        }
        helpBtn.setOnClickListener {
            this@ChooseListPopup.onHelpClick(it)
        }
    }

    fun bindViews() {
        button = contentView.findViewById(Resources2.IdRes.btn_button)
        helpBtn = contentView.findViewById(Resources2.IdRes.btn_help)
        imageView = contentView.findViewById(Resources2.IdRes.iv_image)
        lvList = contentView.findViewById(Resources2.IdRes.lv_list)
        tvTitle = contentView.findViewById(Resources2.IdRes.tv_title)
        tvDesc = contentView.findViewById(Resources2.IdRes.tv_desc)
        adapter = PopupChooseItemAdapter(activity, extra, list, Handler { message ->
            dismissOnMessage(message)
        })
        lvList.adapter = adapter

        if (title == null) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
        }
        if (desc == null) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.text = desc
        }

    }

    protected fun setupPopup() {
        // A fully transparent background, so only the inflated layout is drawn.
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.setOnDismissListener {
            restoreWindowAlpha()
        }
    }

    fun show() {
        // Showing is skipped on a destroyed activity; any exception thrown while showing is
        // printed and swallowed.
        if (activity.isDestroyed) {
            return
        }
        try {
            popupWindow.animationStyle = Resources2.AnimRes.animTranslate
            showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        dimWindow()
    }

    /**
     * Unlike showAtLocation this does not dim the window, though dismissal still restores alpha.
     */
    fun showDropDown(anchor: View, xOff: Int, yOff: Int) {
        popupWindow.showAsDropDown(anchor, xOff, yOff)
    }

    /**
     * value holds OR-ed placement bits; inner flags (LEFT, TOP, ...) line the popup up with that
     * edge of the anchor, and OUTER flags place it just past that edge.
     */
    class GravityFlags(var value: Int) {
        companion object {

            val top: Int get() = TOP
            val bottom: Int get() = BOTTOM
            val left: Int get() = LEFT
            val right: Int get() = RIGHT
            val centerHorizontal: Int get() = CENTER_HORIZONTAL
            val centerVertical: Int get() = CENTER_VERTICAL
            val topOuter: Int get() = TOP_OUTER
            val bottomOuter: Int get() = BOTTOM_OUTER
            val leftOuter: Int get() = LEFT_OUTER
            val rightOuter: Int get() = RIGHT_OUTER

            private const val LEFT = 1
            private const val TOP = 2
            private const val RIGHT = 4
            private const val BOTTOM = 8
            private const val LEFT_OUTER = 16
            private const val TOP_OUTER = 32
            private const val RIGHT_OUTER = 64
            private const val BOTTOM_OUTER = 128

            private const val CENTER_HORIZONTAL = 256
            private const val CENTER_VERTICAL = 512
        }

        fun hasFlag(flag: Int): Boolean {
            return flag and value > 0
        }

        // Horizontal flags occupy the odd bits (1, 4, 16, ...), vertical ones the even bits (2, 8, 32, ...)
        val horizontalGravity: Int
            get() {
                // Returns the lowest horizontal bit that is set, so if both LEFT and RIGHT are set
                // LEFT wins; with none set it falls back to LEFT.
                var flag = 1
                while (flag <= CENTER_HORIZONTAL) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return LEFT
            }

        val verticalGravity: Int
            get() {
                // The same scan over 2, 8, 32, 128, 512; the fallback is BOTTOM_OUTER, which adds
                // no vertical offset.
                var flag = 2
                while (flag <= CENTER_VERTICAL) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return BOTTOM_OUTER
            }

        fun setVerticalFlags(flags: Int) {
            // Clears every vertical bit and keeps the horizontal ones, then ORs flags in; bits in
            // flags are not masked.
            value = value and (LEFT or RIGHT or LEFT_OUTER or RIGHT_OUTER or CENTER_HORIZONTAL)
            value = value or flags
        }

        fun setHorizontalFlags(flags: Int) {
            value = value and (TOP or BOTTOM or TOP_OUTER or BOTTOM_OUTER or CENTER_VERTICAL)
            value = value or flags
        }

        /**
         * Offsets are relative to where showAsDropDown puts the popup by default, with its
         * top-left at the anchor's bottom-left.
         */
        fun computeOffsets(anchor: View, window: PopupWindow): IntArray {
            val offsets = IntArray(2)
            offsets[0] = 0
            offsets[1] = 0
            val anchorW = anchor.width
            val anchorH = anchor.height
            var w = window.width
            var h = window.height
            val content = window.contentView
            // MATCH_PARENT and WRAP_CONTENT are negative, so for this popup the content view's
            // laid-out size is used instead.
            if (w <= 0) w = content.width
            if (h <= 0) h = content.height
            when (horizontalGravity) {
                LEFT -> offsets[0] = 0
                LEFT_OUTER -> offsets[0] = -w
                RIGHT -> offsets[0] = anchorW - w
                RIGHT_OUTER -> offsets[0] = anchorW
                // Example: anchorW 200 and w 100 give 50, which centers the popup over the anchor.
                CENTER_HORIZONTAL -> offsets[0] = (anchorW - w) / 2
            }
            when (verticalGravity) {
                TOP -> offsets[1] = -anchorH
                TOP_OUTER -> offsets[1] = -anchorH - h
                BOTTOM -> offsets[1] = -h
                BOTTOM_OUTER -> {
                }
                // Example: anchorH 100 and h 300 give -200, so the popup runs from 100 above the
                // anchor's top to 100 below its bottom and shares its center.
                CENTER_VERTICAL -> offsets[1] = (-h - anchorH) / 2
            }
            return offsets
        }
    }

    /**
     * The caller's offsets are added on top of the gravity offsets.
     */
    fun showWithGravity(anchor: View, layoutGravity: GravityFlags, xOff: Int, yOff: Int) {
        val offsets = layoutGravity.computeOffsets(anchor, popupWindow)
        showDropDown(anchor, xOff + offsets[0], yOff + offsets[1])
    }

    /**
     * Alpha 0.3 applies to the whole activity window; restoreWindowAlpha resets it on dismiss.
     */
    fun dimWindow() {
        val window = activity.window
        val lp = window.attributes
        lp.alpha = 0.3f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }
}
