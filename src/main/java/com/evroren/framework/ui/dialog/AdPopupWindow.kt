/*
 * Shows an image, loaded from a URL with Glide, in a focusable full-width popup over a given
 * window, with a button that closes it and an image tap passed to an optional listener. The
 * constructor inflates the layout, finds the views, wires their listeners, then builds and
 * configures the PopupWindow, in that order because each step uses what the previous one set.
 * Showing at a location dims the top window, and the dismiss listener undoes it. The nested
 * Gravity class turns bit flags into offsets for a drop-down beside an anchor.
 */
package com.evroren.framework.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.evroren.framework.Resources2

class AdPopupWindow(private var context: Context, private val topWindow: Window, val url: String, val clickListener: View.OnClickListener?) {

    var popupWindow: PopupWindow
        protected set
    var contentView: View
        protected set

    lateinit var ivImage: ImageView

    lateinit var button: Button

    init {
        this.contentView = LayoutInflater.from(context).inflate(Resources2.LayoutRes.popup_ad, null, false)
        bindViews()
        bindListeners()
        // The last argument makes the popup focusable; the button listener set above reads
        // popupWindow only when clicked, after this assignment.
        popupWindow = PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        setupPopupWindow()
    }

    fun dimBackground() {
        val params = topWindow.attributes
        params.alpha = 0.3f
        topWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        topWindow.attributes = params
    }

    fun bindListeners() {
        Glide.with(context)
            .load(url)
            .into(ivImage)

        ivImage.setOnClickListener {
            clickListener?.onClick(it)
        }

        button.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    fun bindViews() {
        this.button = this.contentView.findViewById(Resources2.IdRes.btn_button)
        this.ivImage = this.contentView.findViewById(Resources2.IdRes.iv_image)
    }

    /**
     * A background plus outside-touchable lets a touch outside the content dismiss the popup; the
     * dismiss listener resets alpha and the dim flag set by dimBackground.
     */
    protected fun setupPopupWindow() {
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.setOnDismissListener {
            val params = topWindow.attributes
            params.alpha = 1.0f
            topWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            topWindow.attributes = params
        }
    }

    /**
     * The decor view as parent places the popup relative to the whole window, and going through
     * showAtLocation dims it; the drop-down methods don't dim.
     */
    fun showAtGravity(gravity: Int = android.view.Gravity.CENTER) {
        popupWindow.animationStyle = Resources2.AnimRes.animTranslate
        showAtLocation(topWindow.decorView, gravity, 0, 0)
    }

    fun showAsDropDown(anchor: View, xOffset: Int, yOffset: Int) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        dimBackground()
    }

    /**
     * Gravity offsets are relative to the default drop-down spot below the anchor's left edge; the
     * caller's offsets are added on top.
     */
    fun showAsDropDownWithGravity(anchor: View, layoutGravity: Gravity, xOffset: Int, yOffset: Int) {
        val offsets = layoutGravity.calculateOffsets(anchor, popupWindow)
        popupWindow.showAsDropDown(anchor, offsets[0] + xOffset, offsets[1] + yOffset)
    }

    class Gravity(var gravity: Int) {
        companion object {

            val LEFT = 0x01
            val TOP = 0x02
            val RIGHT = 0x04
            val BOTTOM = 0x08

            val START_OUTSIDE = 0x10
            val TOP_OUTSIDE = 0x20
            val END_OUTSIDE = 0x40
            val BOTTOM_OUTSIDE = 0x80

            val CENTER_HORIZONTAL = 0x100
            val CENTER_VERTICAL = 0x200
        }

        // Horizontal flags use the bits 1, 4, 16, 64 and 256
        fun getHorizontalGravity(): Int {
            // Example: gravity 0x24 (RIGHT and TOP_OUTSIDE): i is 1, then 4, which is set, so
            // RIGHT is returned; the lowest set horizontal flag wins, and none gives LEFT.
            var i = 1
            while (i <= 256) {
                if (hasFlag(i)) {
                    return i
                }
                i = i.shl(2)
            }
            return LEFT
        }

        // Vertical flags use the bits 2, 8, 32, 128 and 512
        fun getVerticalGravity(): Int {
            // For 0x24 the loop checks 2 and 8, then finds 32 and returns TOP_OUTSIDE; with no
            // vertical flag the popup stays below the anchor.
            var i = 2
            while (i <= 512) {
                if (hasFlag(i)) {
                    return i
                }
                i = i.shl(2)
            }
            return BOTTOM_OUTSIDE
        }

        fun calculateOffsets(anchor: View, window: PopupWindow): IntArray {
            val ret = intArrayOf(0, 0)

            val viewWidth = anchor.width
            val viewHeight = anchor.height

            val popWidth = window.width
            val popHeight = window.height
            val popContentView = window.contentView

            // MATCH_PARENT and WRAP_CONTENT are negative, so the content view's laid-out size is
            // used instead, which is 0 before the popup has been shown.
            val popActualWidth = if (popWidth > 0) {
                popWidth
            } else {
                popContentView.width
            }

            val popActualHeight = if (popHeight > 0) {
                popHeight
            } else {
                popContentView.height
            }
            when (getHorizontalGravity()) {
                LEFT -> ret[0] = 0
                RIGHT -> ret[0] = viewWidth - popActualWidth
                START_OUTSIDE -> ret[0] = -popActualWidth
                END_OUTSIDE -> ret[0] = viewWidth
                CENTER_HORIZONTAL -> ret[0] = (viewWidth - popActualWidth) / 2
            }
            // Example: anchor 100x40, popup 200x60, both centered: x = (100 - 200) / 2 = -50 and y
            // = (-60 - 40) / 2 = -50, which lines the popup's center up with the anchor's.
            when (getVerticalGravity()) {
                TOP -> ret[1] = -viewHeight
                BOTTOM -> ret[1] = -popActualHeight
                TOP_OUTSIDE -> ret[1] = -viewHeight - popActualHeight
                BOTTOM_OUTSIDE -> ret[1] = 0
                CENTER_VERTICAL -> ret[1] = (-popActualHeight - viewHeight) / 2
            }
            return ret
        }

        fun hasFlag(flag: Int): Boolean {
            return (flag and this.gravity) > 0
        }

        // Keeps the vertical flags (0x2AA) and adds the given one
        fun setHorizontal(flag: Int) {
            // Example: 0x21 (LEFT and TOP_OUTSIDE) with RIGHT gives 4 or 0x20 = 0x24.
            this.gravity = flag or (this.gravity and 0x2AA)
        }

        // Keeps the horizontal flags (0x155) and adds the given one
        fun setVertical(flag: Int) {
            this.gravity = flag or (this.gravity and 0x155)
        }
    }

}
