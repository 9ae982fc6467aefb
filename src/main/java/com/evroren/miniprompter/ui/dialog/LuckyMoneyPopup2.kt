/*
 * Shows a popup holding a background image loaded from a URL, a list of LuckyMoneyItem rows and
 * one button, centered over a dimmed host window. Construction inflates popup_lucky_money,
 * configures the popup, looks up the views and attaches the list adapter, then wires the button.
 * The popup closes through the button after clickListener runs, through any message the adapter
 * sends to the Handler it is given, or through a back press or outside tap. Each dismissal ends in
 * restoreWindowAlpha. LayoutGravity turns a bitmask of horizontal and vertical placements into
 * offsets for showWithGravity.
 */
package com.evroren.miniprompter.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.evroren.miniprompter.R
import com.evroren.miniprompter.adapter.LuckyMoneyAdapter
import com.evroren.miniprompter.bean.LuckyMoneyItem

class LuckyMoneyPopup2(
    val context: Context,
    val topWindow: Window,
    private val bgurl: String,
    val luckyList: MutableList<LuckyMoneyItem>,
    val clickListener: View.OnClickListener?
) {

    val className: String = this.javaClass.simpleName

    /**
     * Assigned in bindViews, so anything reading these must run after it.
     */
    private lateinit var button: Button
    private lateinit var ivImage: ImageView
    private lateinit var lvList: ListView

    private var popupView: View = LayoutInflater.from(context)
        .inflate(R.layout.popup_lucky_money, null, false)
    /**
     * Full width, content height, and focusable, so a back press dismisses it.
     */
    private var popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true)

    /**
     * bindViews must come before bindClickListener, which reads the lateinit button; swapping them
     * throws UninitializedPropertyAccessException.
     */
    init {
        setupPopup()
        bindViews()
        bindClickListener()
    }

    fun dimBackground() {
        val holoLayoutParams = topWindow.attributes
        // Fades the whole host window to 30% opacity and sets the dim-behind flag;
        // restoreWindowAlpha undoes both.
        holoLayoutParams.alpha = 0.3f
        topWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(holoLayoutParams)
    }

    protected fun setupPopup() {
        popupWindow.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            // Runs on every dismissal, whichever path closed the popup.
            setOnDismissListener {
                restoreWindowAlpha()
            }
        }
    }

    fun bindViews() {
        button = popupView.findViewById<Button>(R.id.btn_button)
        ivImage = popupView.findViewById<ImageView>(R.id.iv_image)
        lvList = popupView.findViewById<ListView>(R.id.lv_list)
        // Handler(Callback) binds to the calling thread's Looper, so the popup must be built on a
        // Looper thread such as the main thread. Any message the adapter sends through it closes
        // the popup.
        val mAdapter = LuckyMoneyAdapter(context, luckyList, Handler(Handler.Callback { handleDismissMessage(it) }))
        lvList.setAdapter(mAdapter)
        // Glide loads bgurl asynchronously, so the image may appear after the popup is already
        // visible.
        Glide.with(context)
            .load(bgurl)
            .into(ivImage)
    }


    private fun restoreWindowAlpha() {
        val holoLayoutParams: WindowManager.LayoutParams = topWindow.attributes
        holoLayoutParams.alpha = 1.0f
        topWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.setAttributes(holoLayoutParams)
    }


    fun bindClickListener() {
        button.setOnClickListener { v ->
            handleButtonClick(v)
        }
    }

    private fun handleDismissMessage(it: Message): Boolean {
        popupWindow.dismiss()
        // Returning true marks the message as handled, so Handler.handleMessage is skipped; the
        // message's contents are ignored.
        return true
    }

    private fun handleButtonClick(v: View?) {
        // The listener runs while the popup is still showing; with a null listener the button only
        // closes the popup.
        clickListener?.onClick(v)
        popupWindow.dismiss()
    }

    fun show() {
        // Unlike showAsDropDown, this path goes through showAtLocation and so dims the host
        // window.
        popupWindow.setAnimationStyle(R.style.animTranslate)
        showAtLocation(topWindow.decorView, Gravity.CENTER, 0, 0)
    }

    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        popupWindow.showAsDropDown(anchor, xoff, yoff)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        dimBackground()
    }

    /**
     * No dimming here; the computed offset shifts the usual drop-down position.
     */
    fun showWithGravity(anchor: View, layoutGravity: LayoutGravity, xoff: Int, yoff: Int) {
        val offset = layoutGravity.calculateOffset(anchor, popupWindow)
        val offsetX = offset[0] + xoff
        val offsetY = offset[1] + yoff
        popupWindow.showAsDropDown(anchor, offsetX, offsetY)
    }


    /**
     * Each axis keeps its own bit set, so one flags value holds a horizontal and a vertical choice
     * together.
     */
    class LayoutGravity(
        var flags: Int
    ) {


        fun calculateOffset(anchor: View, window: PopupWindow): IntArray {
            var xoff = 0
            var yoff = 0
            var w1 = anchor.width
            var h1 = anchor.height
            val w2 = window.width
            val h2 = window.height

            val popupContentView = window.contentView

            // This popup's width is MATCH_PARENT (-1) and its height WRAP_CONTENT (-2), so both
            // fall back to the content view, whose size is 0 until it has been laid out.
            val width = if (w2 > 0) w2 else popupContentView.width
            val height = if (h2 > 0) h2 else popupContentView.height
            // The base position puts the popup's top-left at the anchor's bottom-left. With an
            // anchor 300 wide and a popup 120 wide: RIGHT gives 180, so the right edges meet; LEFT
            // gives -120, ending the popup at the anchor's left edge; ALIGN_LEFT gives 300,
            // starting it at the anchor's right edge; CENTER_HORIZONTAL gives 90.
            when (horizontal) {
                DEFAULT -> xoff = 0
                RIGHT -> xoff = w1 - width
                LEFT -> xoff = -width
                ALIGN_LEFT -> xoff = w1
                CENTER_HORIZONTAL -> xoff = (w1 - width) / 2
                else -> {}
            }
            // With an anchor 40 tall and a popup 100 tall: ABOVE gives -40, so the tops meet;
            // BELOW gives -100, so the bottoms meet; OVER gives -140, placing the popup fully
            // above the anchor; CENTER_VERTICAL gives -70, aligning the centers.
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
            // Masks with the vertical bits (2+8+32+128+512), dropping the previous horizontal bit
            // before adding the new one.
            flags = flags and 0x2AA
            flags = flags or left
        }

        fun setVertical(top: Int) {
            // Masks with the horizontal bits (1+4+16+64+256), so only the vertical choice changes.
            flags = flags and 0x155
            flags = flags or top
        }

        /**
         * Returns the lowest horizontal bit present, so flags holding both LEFT (16) and
         * ALIGN_LEFT (64) yield LEFT.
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

        /**
         * Flags with no vertical bit, such as a plain 4, yield VERTICAL_DEFAULT, so yoff stays 0.
         */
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
            // Evaluated as (flags and flag) > 0, since infix and binds tighter than the
            // comparison.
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
