/*
 * Shows a confirmation pop-up with a message and two buttons over a given window, dims that window
 * while it is shown, and passes the user's choice to a callback. The constructor inflates the
 * layout, wraps it in a focusable PopupWindow, then sets up the window, the texts and the buttons.
 * show() centres the pop-up over the window. Every dismissal runs onDismissed, which undoes the
 * dimming and reports the choice. LayoutGravity turns bit flags into offsets for placing the
 * pop-up beside an anchor view.
 */
package com.evroren.miniprompter.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.util.Consumer
import com.evroren.miniprompter.R
import com.evroren.miniprompter.databinding.PopupSimpleMsgBinding

class ConfirmPopup(
        val context: Context,
        val topWindow: Window,
        private val msgText: String,
        private val positiveBtn: String,
        private val negativeBtn: String,
        val callback: Consumer<Boolean>?
) {
    val className = this.javaClass.simpleName
    /**
     * Holds the choice the callback receives. It is true for the positive button and false for the
     * negative one. It stays null if the pop-up closes before any button is pressed, for example
     * after a touch outside it.
     */
    private var positiveClicked: Boolean? = null

    private lateinit var viewBinding: PopupSimpleMsgBinding

    private var popupWindow: PopupWindow

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = PopupSimpleMsgBinding.inflate(inflater, null, false)
        val root = viewBinding.root
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so LayoutGravity.computeOffset
        // measures the content view to get this pop-up's size. The last argument makes the pop-up
        // focusable.
        popupWindow = PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true)
        setupPopup()
        bindTexts()
        bindClickListeners()
    }

    fun bindClickListeners() {
        viewBinding.btnPositive.setOnClickListener(this::onPositiveClick)
        viewBinding.btnNegative.setOnClickListener(this::onNegativeClick)
    }

    private fun onPositiveClick(view: View) {
        // The choice is stored before dismiss() because the dismiss listener, onDismissed, reads
        // it.
        positiveClicked = true
        popupWindow.dismiss()
    }

    private fun onNegativeClick(view: View) {
        positiveClicked = false
        popupWindow.dismiss()
    }

    fun bindTexts() {
        viewBinding.tvText.text = msgText
        viewBinding.btnPositive.text = positiveBtn
        viewBinding.btnNegative.text = negativeBtn
    }

    protected fun setupPopup() {
        // With a background drawable set and isOutsideTouchable true, a touch outside the pop-up
        // dismisses it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.setOnDismissListener { onDismissed() }
    }

    fun show() {
        // If the host window is not active, nothing is shown and no callback follows. An exception
        // from showing is printed and swallowed.
        if (topWindow.isActive) {
            try {
                popupWindow.animationStyle = R.style.animTranslate
                showAtLocation(topWindow.decorView, Gravity.CENTER, 0, 0);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on every dismissal, also after showAsDropDown or showAligned, which never dim the
     * window. The attributes are assigned back so the alpha change takes effect.
     */
    private fun onDismissed() {
        val attrs = topWindow.attributes
        attrs.alpha = 1.0f
        topWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.attributes = attrs
        callback?.accept(positiveClicked)
    }

    fun dimWindow() {
        val attrs = topWindow.attributes
        attrs.alpha = 0.3f
        topWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.attributes = attrs
    }

    fun showAsDropDown(
            anchor: View,
            xOff: Int,
            yOff: Int
    ) {
        popupWindow.showAsDropDown(anchor, xOff, yOff)
    }

    fun showAtLocation(
            parent: View,
            gravity: Int,
            xOff: Int,
            yOff: Int
    ) {
        // Only this path dims the window, and show() uses it. The two drop-down methods leave the
        // window undimmed.
        popupWindow.showAtLocation(parent, gravity, xOff, yOff)
        dimWindow()
    }

    /**
     * Displays the [PopupWindow] as a drop-down of [anchor], placed according to [layoutGravity].
     *
     * @param anchor The view to use as anchor.
     * @param layoutGravity The gravity constants that gives you control over how the pop-up window
     * is placed relative to the anchor.
     * @param offsetX The horizontal offset of the popup position.
     * @param offsetY The vertical offset of the popup position.
     */
    fun showAligned(
            anchor: View,
            layoutGravity: LayoutGravity,
            offsetX: Int,
            offsetY: Int
    ) {
        // The alignment offset is measured from showAsDropDown's default position, the anchor's
        // bottom-left corner. The caller's offsets are added on top of it.
        val offsetAlign = layoutGravity.computeOffset(anchor, popupWindow)
        popupWindow.showAsDropDown(
                anchor,
                offsetX + offsetAlign[0],
                offsetY + offsetAlign[1]
        )
    }

    /**
     * Just a normal single selection flags implementation customized for popups
     */
    class LayoutGravity(var flags: Int) {
        /**
         * Returns the x and y offsets for showAsDropDown, worked out from the anchor size and the
         * pop-up size. Example: an anchor of 100×40 and a pop-up of 60×30 with HORIZONTAL_CENTER
         * and ABOVE give x = (100 − 60) / 2 = 20 and y = −40 − 30 = −70. The pop-up then sits
         * centred on top of the anchor.
         */
        fun computeOffset(
                anchor: View,
                window: PopupWindow
        ): IntArray {
            var xOffset = 0
            var yOffset = 0
            val anchorWidth = anchor.width
            val anchorHeight = anchor.height
            var measuredWidth = window.width
            var measuredHeight = window.height
            val contentView = window.contentView

            // Fall back to the content view's size when the popup has no explicit size, measured
            // here before its first layout.
            if (contentView.width <= 0 || contentView.height <= 0)
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (measuredWidth <= 0) {
                measuredWidth = if (contentView.width > 0) contentView.width else contentView.measuredWidth
            }
            if (measuredHeight <= 0) {
                measuredHeight = if (contentView.height > 0) contentView.height else contentView.measuredHeight
            }
            // RIGHT aligns the right edges. LEFT places the pop-up wholly left of the anchor.
            // ALIGN_START starts it at the anchor's right edge. CENTER keeps the left edges
            // aligned.
            when (horizontalGravity) {
                RIGHT -> {
                    xOffset = anchorWidth - measuredWidth
                }
                LEFT -> {
                    xOffset = -measuredWidth
                }
                HORIZONTAL_CENTER -> {
                    xOffset = (anchorWidth - measuredWidth) / 2
                }
                CENTER -> {
                    xOffset = 0
                }
                ALIGN_START -> {
                    xOffset = anchorWidth
                }
            }
            // TOP aligns the top edges and BOTTOM aligns the bottom edges. ALIGN_END leaves the
            // pop-up just below the anchor. VERTICAL_CENTER centres it on the anchor: heights of
            // 40 and 30 give (−30 − 40) / 2 = −35.
            when (verticalGravity) {
                TOP -> {
                    yOffset = -anchorHeight
                }
                BOTTOM -> {
                    yOffset = -measuredHeight
                }
                ALIGN_END -> {
                }
                ABOVE -> {
                    yOffset = -anchorHeight - measuredHeight
                }
                VERTICAL_CENTER -> {
                    yOffset = (-measuredHeight - anchorHeight) / 2
                }
            }
            return intArrayOf(xOffset, yOffset)
        }

        fun hasFlag(flag: Int): Boolean {
            // The mask is applied before the comparison, because infix functions bind tighter than
            // > in Kotlin.
            return flags and flag > 0
        }

        // Replaces the horizontal flag and keeps the vertical bits.
        fun setHorizontalGravity(flag: Int) {
            // Horizontal flags sit on the even bits 0 to 8 and vertical flags on the odd bits 1 to
            // 9. The masks here and in setVerticalGravity select those two sets.
            flags = flag or (flags and 0x2aa)
        }

        // Replaces the vertical flag and keeps the horizontal bits.
        fun setVerticalGravity(flag: Int) {
            flags = flag or (flags and 0x155)
        }

        /**
         * Checks the even bits from lowest to highest and returns the first one that is set. With
         * RIGHT and LEFT both set, RIGHT wins. With none set, the result is CENTER.
         */
        val horizontalGravity: Int
            get() {
                var flag = 1
                while (flag <= 256) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return CENTER
            }
        /**
         * Runs the same scan over the odd bits and defaults to ALIGN_END.
         */
        val verticalGravity: Int
            get() {
                var flag = 2
                while (flag <= 512) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return ALIGN_END
            }

        companion object {
            val TOP = 1 shl 1
            val BOTTOM = 1 shl 3
            val CENTER = 1 shl 0
            val RIGHT = 1 shl 2
            val HORIZONTAL_CENTER = 1 shl 8
            val VERTICAL_CENTER = 1 shl 9
            val ABOVE = 1 shl 5
            val ALIGN_END = 1 shl 7
            val LEFT = 1 shl 4
            val ALIGN_START = 1 shl 6
        }
    }
}
