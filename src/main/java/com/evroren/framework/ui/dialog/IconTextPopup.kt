/*
 * Builds a full-width, focusable popup that lists one icon-and-text row per IconTextItem. Tapping
 * a row passes the row's index to an optional Consumer and then dismisses the popup. The
 * constructor inflates the container, adds the rows, wraps the view in a PopupWindow and installs
 * a dismiss handler. showAtLocation and showAtBottom dim the host window while the popup is shown,
 * and the dismiss handler sets its alpha back to 1 and clears the dim flag. PopupGravity packs one
 * horizontal and one vertical placement into a single int and turns them into showAsDropDown
 * offsets for showAligned.
 */
package com.evroren.framework.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.util.Consumer

import com.evroren.framework.R
import com.evroren.framework.beans.IconTextItem

class IconTextPopup(context: Context, topWindow: Window, list: List<IconTextItem>, listener: Consumer<Int?>?) {

    /**
     * Horizontal constants use the even bits (0, 2, 4, 6, 8) and vertical constants use the odd
     * bits (1 to 9), so one flags value can hold one of each without overlap.
     */
    class PopupGravity(var flags: Int) {
        fun hasFlag(flag: Int): Boolean {
            return (flag and flags) > 0
        }

        /**
         * Tests the horizontal bits from lowest to highest and returns the first one that is set,
         * so HORIZONTAL_NONE wins over any other horizontal bit set with it. With no horizontal
         * bit set it also returns HORIZONTAL_NONE.
         */
        val horizontalGravity: Int
            get() {
                var flag = HORIZONTAL_NONE
                while (flag <= HORIZONTAL_CENTER) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return HORIZONTAL_NONE
            }

        // Keeps the vertical bits (0x2aa) and sets the horizontal gravity
        fun setHorizontalGravity(g: Int) {
            // For flags = HORIZONTAL_LEFT or VERTICAL_TOP (4 or 8 = 12),
            // setHorizontalGravity(HORIZONTAL_CENTER) gives (12 and 0x2aa) or 256 = 8 or 256 =
            // 264.
            flags = flags and 0x2aa or g
        }

        val verticalGravity: Int
            get() {
                // Same scan over the odd bits, starting at VERTICAL_BOTTOM.
                var flag = VERTICAL_BOTTOM
                while (flag <= VERTICAL_CENTER) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return VERTICAL_NONE
            }

        // Keeps the horizontal bits (0x155) and sets the vertical gravity
        fun setVerticalGravity(g: Int) {
            flags = flags and 0x155 or g
        }

        /**
         * Returns offsets for showAsDropDown, whose zero offset puts the popup's top-left corner
         * at the anchor's bottom-left corner; each case below shifts the popup from there.
         */
        fun calculateOffset(anchor: View, popup: PopupWindow): IntArray {
            val anchorW = anchor.width
            val anchorH = anchor.height
            val popupW = popup.width
            val popupH = popup.height
            val focusView = popup.contentView

            // 如果popupWindow没有设置宽高，使用contentView的宽高
            val wContent = if (popupW > 0) popupW else focusView.width
            val hContent = if (popupH > 0) popupH else focusView.height
            var xOff = 0
            var yOff = 0
            when (horizontalGravity) {
                // Right edges line up: an anchor 100 wide and a popup 300 wide give -200.
                HORIZONTAL_LEFT -> xOff = anchorW - wContent
                // The popup starts at the anchor's right edge.
                HORIZONTAL_OUTSIDE -> xOff = anchorW
                // The popup ends at the anchor's left edge.
                HORIZONTAL_RIGHT -> xOff = -wContent
                // Centres the popup on the anchor: (100 - 300) / 2 = -100.
                HORIZONTAL_CENTER -> xOff = (anchorW - wContent) / 2
                HORIZONTAL_NONE -> {}
            }
            when (verticalGravity) {
                // Moves up by the anchor height, so the popup's top aligns with the anchor's top.
                VERTICAL_BOTTOM -> yOff = -anchorH
                // The popup's bottom aligns with the anchor's bottom.
                VERTICAL_TOP -> yOff = -hContent
                // The popup sits wholly above the anchor: an anchor 40 high and a popup 200 high
                // give -240.
                VERTICAL_ABOVE -> yOff = -anchorH - hContent
                // Centres vertically on the anchor: (-200 - 40) / 2 = -120.
                VERTICAL_CENTER -> yOff = (-hContent - anchorH) / 2
                VERTICAL_NONE -> {}
            }
            return intArrayOf(xOff, yOff)
        }

        companion object {
            val HORIZONTAL_NONE: Int = 0x01 shl 0

            val VERTICAL_BOTTOM: Int = 0x01 shl 1

            val HORIZONTAL_LEFT: Int = 0x01 shl 2

            val VERTICAL_TOP: Int = 0x01 shl 3

            val HORIZONTAL_RIGHT: Int = 0x01 shl 4

            val VERTICAL_ABOVE: Int = 0x01 shl 5

            val HORIZONTAL_OUTSIDE: Int = 0x01 shl 6

            val VERTICAL_NONE: Int = 0x01 shl 7

            val HORIZONTAL_CENTER: Int = 0x01 shl 8

            val VERTICAL_CENTER: Int = 0x01 shl 9
        }
    }

    var view: View
        protected set

    protected var context: Context

    var popupWindow: PopupWindow
        protected set

    val window: Window

    val items: List<IconTextItem>

    val listener: Consumer<Int?>?

    init {
        this.context = context
        this.window = topWindow
        this.items = list
        this.listener = listener
        // Inflated first because populateItems fills its view_items container.
        this.view = LayoutInflater.from(context).inflate(R.layout.popup_icon_text_choose, null, false)

        populateItems()
        setupOptions()

        // Created after populateItems; the row click handlers read popupWindow only when a row is
        // tapped, and by then it is set. The last argument makes the popup focusable.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        setupPopupWindow()
    }

    fun setupOptions() {
    }

    fun populateItems() {
        val linearLayout: LinearLayout = view.findViewById(R.id.view_items)
        // Each click handler captures its own position, so the listener receives the item's index
        // in items.
        for (position in 0 until items.size) {
            val item = items[position]
            val itemView = LayoutInflater.from(context).inflate(R.layout.view_icon_text, null, false)
            val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)
            ivImage.setImageResource(item.icon)
            val tvText = itemView.findViewById<TextView>(R.id.tv_text)
            tvText.setText(item.text)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            itemView.setOnClickListener {
                listener?.accept(position)
                // Dismissing fires the handler installed in setupPopupWindow, which undoes any
                // dimming.
                popupWindow.dismiss()
            }
            linearLayout.addView(itemView, params)
        }
    }

    protected fun setupPopupWindow() {
        // A transparent background leaves only the inflated layout visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        // Restore the window's brightness once the popup is gone
        popupWindow.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f // 0.0-1.0
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }
    }

    fun dimBackground() {
        // Dims by lowering the host window's alpha to 0.3, and reassigning attributes applies the
        // change. Only showAtLocation calls this, so drop-down placements leave the window
        // undimmed.
        val lp = window.attributes
        lp.alpha = 0.3f // 0.0-1.0
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    fun showAtBottom() {
        // Set before showing, because PopupWindow applies an animation style on its next show.
        popupWindow.animationStyle = R.style.animTranslate
        showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        popupWindow.showAsDropDown(anchor, xoff, yoff)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        dimBackground()
    }

    fun showAligned(anchor: View, layoutGravity: PopupGravity, xOff: Int, yOff: Int) {
        // The computed offsets come first, and the caller's xOff and yOff are added on top.
        val offset = layoutGravity.calculateOffset(anchor, popupWindow)
        popupWindow.showAsDropDown(anchor, offset[0] + xOff, offset[1] + yOff)
    }
}
