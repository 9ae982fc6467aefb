/*
 * Shows a two-button confirmation popup over a host window and reports which button closed it.
 * Construction inflates the layout, installs the dismiss listener, sets the button texts and wires
 * the clicks. A click stores true or false in confirmed and dismisses, and the one dismiss
 * listener undoes the dimming and passes confirmed to resultCallback. show() and showAtLocation
 * dim the host window, while the drop-down variants place the popup beside an anchor without
 * dimming. The nested LayoutGravity packs one horizontal and one vertical placement into a bitmask
 * and turns them into drop-down offsets.
 */
package com.evroren.miniprompter.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.util.Consumer
import com.evroren.miniprompter.R
import com.evroren.miniprompter.databinding.PopupDyPrivacyHintBinding

class ConfirmPopup3(
    val context: Context,
    val topWindow: Window,
    private val positiveBtn: String,
    private val negativeBtn: String,
    val resultCallback: Consumer<Boolean?>?
) {

    val className: String = this.javaClass.simpleName

    /**
     * Stays null until a button is pressed, so a back press or outside tap before any click
     * reports null to resultCallback.
     */
    private var confirmed: Boolean? = null
    private val binding = PopupDyPrivacyHintBinding.inflate(LayoutInflater.from(context), null, false)


    /**
     * Full width, content height; the final true makes it focusable, so a back press dismisses it.
     */
    private var popupWindow: PopupWindow = PopupWindow(
        binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true
    )

    init {
        setupPopup()
        bindTexts()
        bindClickListeners()
    }

    fun dimBackground() {
        val holoLayoutParams = topWindow.attributes
        // Alpha applies to the whole host window, leaving it 30% opaque; onPopupDismiss sets it
        // back to 1.0.
        holoLayoutParams.alpha = 0.3f
        topWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(holoLayoutParams)
    }

    protected fun setupPopup() {
        popupWindow.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With a background drawable set, a tap outside dismisses the popup and still reaches
            // onPopupDismiss.
            isOutsideTouchable = true
            isTouchable = true
            setOnDismissListener {
                onPopupDismiss()
            }
        }
    }

    fun bindTexts() {
        binding.btnPositive.text = positiveBtn
        binding.btnNegative.text = negativeBtn
    }

    fun bindClickListeners() {
        binding.btnPositive.setOnClickListener {
            onPositiveClick(it)
        }
        binding.btnNegative.setOnClickListener {
            onNegativeClick(it)
        }
    }

    private fun onPopupDismiss() {
        val holoLayoutParams: WindowManager.LayoutParams = topWindow.attributes
        holoLayoutParams.alpha = 1.0f
        topWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(holoLayoutParams)
        resultCallback?.accept(confirmed)
    }

    private fun onNegativeClick(it: View) {
        confirmed = false
        // dismiss fires the listener from setupPopup, so confirmed must be assigned first for the
        // callback to see it.
        popupWindow.dismiss()
    }

    private fun onPositiveClick(it: View) {
        confirmed = true
        popupWindow.dismiss()
    }

    fun show() {
        // When the host window is not active, nothing is shown and no callback fires.
        if (this@ConfirmPopup3.topWindow.isActive) {
            try {
                popupWindow.setAnimationStyle(R.style.animTranslate)
                showAtLocation(topWindow.decorView, Gravity.CENTER, 0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        popupWindow.showAsDropDown(anchor, xoff, yoff)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        // Dimming only happens on this path; the dismiss listener resets alpha to 1.0 however the
        // popup was shown.
        dimBackground()
    }

    fun showWithGravity(anchor: View, layoutGravity: LayoutGravity, xoff: Int, yoff: Int) {
        // The gravity offset uses the current sizes, and xoff and yoff are added on top of it.
        val offset = layoutGravity.calculateOffset(anchor, popupWindow)
        val offsetX = offset[0] + xoff
        val offsetY = offset[1] + yoff
        popupWindow.showAsDropDown(anchor, offsetX, offsetY)
    }


    /**
     * Horizontal and vertical placements use separate bit sets, so the setters can replace one
     * axis without touching the other.
     */
    class LayoutGravity(
        var flags: Int
    ) {


        /**
         * Offsets are relative to where showAsDropDown puts the popup, its top-left at the
         * anchor's bottom-left. Non-positive window sizes fall back to the content view size.
         * Example: an anchor 200x50 and a popup 100x80 with both centers give xoff (200-100)/2 =
         * 50 and yoff (-80-50)/2 = -65.
         */
        fun calculateOffset(anchor: View, window: PopupWindow): IntArray {
            var xoff = 0
            var yoff = 0
            val w1 = anchor.width
            val h1 = anchor.height
            val w2 = window.width
            val h2 = window.height
            val popupContentView = window.contentView
            val width = if (w2 > 0) w2 else popupContentView.width
            val height = if (h2 > 0) h2 else popupContentView.height
            when (horizontal) {
                DEFAULT -> xoff = 0
                RIGHT -> xoff = w1 - width
                LEFT -> xoff = -width
                ALIGN_LEFT -> xoff = w1
                CENTER_HORIZONTAL -> xoff = (w1 - width) / 2
                else -> {}
            }
            when (vertical) {
                ABOVE -> yoff = -h1
                BELOW -> yoff = -height
                OVER -> yoff = -h1 - height
                VERTICAL_DEFAULT -> yoff = 0
                CENTER_VERTICAL -> yoff = (-height - h1) / 2
                else -> {}
            }


            return intArrayOf(xoff, yoff)
        }

        fun setHorizontal(left: Int) {
            // 0x2AA is 2+8+32+128+512, the vertical bits, so any old horizontal choice is cleared
            // before the new one is OR-ed in.
            flags = flags and 0x2AA
            flags = flags or left
        }

        fun setVertical(top: Int) {
            // 0x155 is 1+4+16+64+256, the horizontal bits, so only the vertical choice is
            // replaced.
            flags = flags and 0x155
            flags = flags or top
        }

        /**
         * The lowest set bit wins: with RIGHT (4) and CENTER_HORIZONTAL (256) both set, RIGHT is
         * returned.
         */
        val horizontal: Int
            get() {
                // horizontal flags sit on bits 1, 4, 16, 64, 256
                var i = 1
                while (i <= CENTER_HORIZONTAL) {
                    if (hasFlag(i)) {
                        return i
                    }
                    i = i shl 2
                }
                return DEFAULT
            }

        val vertical: Int
            get() {
                // vertical flags sit on bits 2, 8, 32, 128, 512
                var i = 2
                while (i <= CENTER_VERTICAL) {
                    if (hasFlag(i)) {
                        return i
                    }
                    i = i shl 2
                }
                return VERTICAL_DEFAULT
            }

        fun hasFlag(flag: Int): Boolean {
            // Infix and binds tighter than >, so this tests (flags and flag) > 0.
            return flags and flag > 0
        }

        companion object {
            val DEFAULT = 1
            val ABOVE = 2
            val RIGHT = 4
            val BELOW = 8
            val LEFT = 16
            val OVER = 32
            val ALIGN_LEFT = 64
            val VERTICAL_DEFAULT = 128
            val CENTER_HORIZONTAL = 256
            val CENTER_VERTICAL = 512
        }
    }


}
