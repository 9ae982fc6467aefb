/*
 * Shows a confirmation popup with an icon, title, message and two buttons, and reports the choice
 * through the optional callback. Construction configures the PopupWindow, fills the inflated views
 * and binds the buttons, so an instance is ready to show. A button click stores true or false in
 * result and then dismisses. Every dismissal runs restoreWindow, which resets the host window,
 * hands result to the callback and clears it. A dismissal without a button, such as an outside
 * tap, therefore delivers null; the nested gravity class turns flag bits into drop-down offsets
 * around an anchor.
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
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.util.Consumer
import com.evroren.miniprompter.R

/**
 * callback may be null, in which case result is still tracked and reset but nobody receives it.
 */
class ConfirmPopup2(val context: Context, topWindow: Window, private val iconRes: Int,
                         private val title: String, private val text: String,
                         private val positiveBtn: String,
                         private val negativeBtn: String, public val callback: Consumer<Boolean>?) {

    // 弹出框所在的window
    val window: Window = topWindow

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    private lateinit var headerView: ImageView


    /**
     * Carries the choice from a button handler to the dismiss listener: true or false after a
     * click, null otherwise, and reset after each callback so a later dismissal cannot report a
     * stale answer.
     */
    private var result: Boolean? = null

    val tag = ConfirmPopup2::class.java.simpleName

    private var popupView: View = LayoutInflater.from(context).inflate(R.layout.popup_buy_vip_hint, null, false)
    /**
     * The popup spans the parent width, wraps its content height and is focusable; because these
     * width and height constants are negative, calculateOffsets falls back to the content view's
     * size.
     */
    private var popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    // 点击事件处理
    private fun onPositiveClicked(view: View) {
        // Set before dismiss so the dismiss listener, which reads it, sees the choice.
        this@ConfirmPopup2.result = true
        popupWindow.dismiss()
    }

    private fun onNegativeClicked(view: View) {
        this@ConfirmPopup2.result = false
        popupWindow.dismiss()
    }

    private fun restoreWindow() {
        window.run {
            // Null attributes leave the window untouched; otherwise alpha goes back to fully
            // opaque, FLAG_DIM_BEHIND is cleared, and writing the attributes back is what makes
            // the window apply the change.
            val lp: WindowManager.LayoutParams? = attributes
            lp?.run {
                alpha = 1.0f
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = lp
            }
        }
        // The callback runs only after the window is restored, and gets null when no button was
        // pressed.
        this@ConfirmPopup2.callback?.accept(this@ConfirmPopup2.result)
        this@ConfirmPopup2.result = null
    }


    /**
     * Shows below the anchor without dimming, though dismissal still resets the window and fires
     * the callback.
     */
    fun showDropDown(anchor: View, xoff: Int, yoff: Int) {
        popupWindow.showAsDropDown(anchor, xoff, yoff)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        // Unlike the drop-down variants, this one dims the host window after showing.
        popupWindow.showAtLocation(parent, gravity, x, y)
        dimWindow()
    }

    fun showWithGravity(anchor: View, layoutGravity: ConfirmPopupGravity, xoff: Int, yoff: Int) {
        // Gravity offsets are added to the caller's offsets: a 200-pixel anchor, a 100-pixel
        // popup, hcenter gravity and xoff 10 give an x offset of 60.
        val offsets = layoutGravity.calculateOffsets(anchor, popupWindow)
        popupWindow.showAsDropDown(anchor, offsets[0] + xoff, offsets[1] + yoff)
    }

    //整body背景变半透明
    fun dimWindow() {
        //设置Pop出来后window背景
        window.run {
            // Sets the host window's alpha to 0.3 and adds FLAG_DIM_BEHIND; restoreWindow undoes
            // both on dismissal.
            val lp: WindowManager.LayoutParams? = attributes
            lp?.run {
                alpha = 0.3f
                //0.0-1.0
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = lp
            }
        }

    }

    // 绑定点击事件
    fun bindButtonClicks() {
        // The buttons are lateinit, so initViews must run first or this throws.
        positiveButton.setOnClickListener(this::onPositiveClicked)
        negativeButton.setOnClickListener(this::onNegativeClicked)
    }

    // 获取控件
    fun initViews() {
        popupView.run {
            headerView = findViewById(R.id.iv_header)
            headerView.setImageResource(this@ConfirmPopup2.iconRes)
            positiveButton = findViewById<Button>(R.id.btn_positive)
            negativeButton = findViewById<Button>(R.id.btn_negative)
            titleView = findViewById<TextView>(R.id.tv_title)
            messageView = findViewById<TextView>(R.id.tv_text)

            titleView.text = title
            messageView.text = text
            positiveButton.text = positiveBtn
            negativeButton.text = negativeBtn
        }
    }

    protected fun configurePopup() {
        popupWindow.run {
            // A transparent background together with outside touches lets a tap outside close the
            // popup, which goes through the dismiss listener and reports null.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.isOutsideTouchable = true
            this.isTouchable = true

            this.setOnDismissListener {
                this@ConfirmPopup2.restoreWindow()
            }
        }
    }

    /**
     * Property initialisers above run first, so popupView and popupWindow already exist; inside,
     * initViews must precede bindButtonClicks, which reads the buttons it assigns.
     */
    init {
        configurePopup()
        initViews()
        bindButtonClicks()
    }

    fun showIfActive() {
        // When the host window is not active nothing is shown, dimmed or reported.
        if (window.isActive) {
            try {
                popupWindow.run {
                    // The animation is set before showing; the call below resolves to
                    // PopupWindow's own showAtLocation, so dimming happens once, afterwards.
                    animationStyle = R.style.animTranslate
                    showAtLocation(this@ConfirmPopup2.window.decorView, Gravity.CENTER, 0, 0)
                }
                dimWindow()
            } catch (ex: Exception) {
                // Exceptions are printed and swallowed; if showing throws, dimWindow is never
                // reached.
                ex.printStackTrace()
            }

        }
    }

    /**
     * Gravity is kept as bit flags: the horizontal choices none, left, right, all and hcenter use
     * even bits 0 to 8, and the vertical choices top, bottom, inside, outside and vcenter use odd
     * bits 1 to 9.
     */
    class ConfirmPopupGravity(var flags: Int) {
        companion object {
            private const val flagNone = 0x1
            private const val flagTop = 0x1 shl 1
            private const val flagLeft = 0x1 shl 2
            private const val flagBottom = 0x1 shl 3
            private const val flagRight = 0x1 shl 4
            private const val flagInside = 0x1 shl 5
            private const val flagAll = 0x1 shl 6
            private const val flagOutside = 0x1 shl 7
            private const val flagHCenter = 0x1 shl 8
            private const val flagVCenter = 0x1 shl 9

            fun getNoneFlag(): Int {
                return flagNone
            }

            fun getHCenterFlag(): Int {
                return flagHCenter
            }

            fun getLeftFlag(): Int {
                return flagLeft
            }

            fun getRightFlag(): Int {
                return flagRight
            }

            fun getVCenterFlag(): Int {
                return flagVCenter
            }

            fun getTopFlag(): Int {
                return flagTop
            }

            fun getBottomFlag(): Int {
                return flagBottom
            }

            fun getInsideFlag(): Int {
                return flagInside
            }

            fun getOutsideFlag(): Int {
                return flagOutside
            }

            fun getAllFlag(): Int {
                return flagAll
            }

        }

        fun hasFlag(flag: Int): Boolean {
            // The infix and binds tighter than the comparison, so this is (flag and flags) > 0.
            return flag and flags > 0x0
        }

        fun setHorizontalFlag(flag: Int) {
            // 0x2aa keeps only the odd, vertical bits, so any earlier horizontal choice is
            // dropped: flags 0x12 (top and right) with hcenter 0x100 becomes 0x102.
            flags = flag or (flags and 0x2aa)
        }

        fun setVerticalFlag(flag: Int) {
            // 0x155 keeps only the even, horizontal bits, replacing any earlier vertical choice.
            flags = flag or (flags and 0x155)
        }

        fun calculateOffsets(anchor: View, window: PopupWindow): IntArray {
            // 目标view宽高
            var viewWidth = anchor.width
            var viewHeight = anchor.height
            // 弹出框宽高
            var contentWidth = window.width
            var contentHeight = window.height
            val contentView = window.contentView

            // 弹框宽高未指定时，取内容view的宽高
            if (contentView.width <= 0 || contentView.height <= 0)
                // A content view that has not been laid out is measured unconstrained, so its
                // measured size can stand in below.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (contentWidth <= 0)
                // For this class's popup, width is MATCH_PARENT and height WRAP_CONTENT, both
                // negative, so both sizes come from the content view.
                contentWidth = if (contentView.width > 0) contentView.width else contentView.measuredWidth
            if (contentHeight <= 0)
                contentHeight = if (contentView.height > 0) contentView.height else contentView.measuredHeight
            // 水平偏移量
            var offsetX = 0
            // 垂直偏移量
            var offsetY = 0
            // 计算水平偏移量
            val horizontalGravity = this.horizontalGravity
            // Offsets start from the drop-down position, where the popup's left edge meets the
            // anchor's left edge. Left aligns the right edges, right puts the popup wholly left of
            // the anchor, all puts it wholly right, and hcenter centres it.
            if (horizontalGravity == ConfirmPopupGravity.flagNone) {
                offsetX = 0
            } else if (horizontalGravity == ConfirmPopupGravity.flagLeft) {
                offsetX = viewWidth - contentWidth
            } else if (horizontalGravity == ConfirmPopupGravity.flagRight) {
                offsetX = -contentWidth
            } else if (horizontalGravity == ConfirmPopupGravity.flagAll) {
                offsetX = viewWidth
            } else if (horizontalGravity == ConfirmPopupGravity.flagHCenter) {
                offsetX = (viewWidth - contentWidth) / 2
            }
            // 计算垂直偏移量
            val verticalGravity = this.verticalGravity
            // The popup's top starts at the anchor's bottom. Top aligns the top edges, bottom
            // aligns the bottom edges, inside puts the popup wholly above the anchor, outside
            // leaves it below, and vcenter centres it.
            if (verticalGravity == ConfirmPopupGravity.flagTop) {
                offsetY = -viewHeight
            } else if (verticalGravity == ConfirmPopupGravity.flagBottom) {
                offsetY = -contentHeight
            } else if (verticalGravity != ConfirmPopupGravity.flagInside) {
                if (verticalGravity == ConfirmPopupGravity.flagOutside) {

                } else if (verticalGravity == ConfirmPopupGravity.flagVCenter) {
                    // An anchor 40 high and content 100 high give (-100 - 40) / 2 = -70, putting
                    // the popup's middle 20 pixels above the anchor's bottom, the anchor's middle.
                    offsetY = (-contentHeight - viewHeight) / 2
                }
            } else {
                offsetY = -viewHeight - contentHeight
            }
            return intArrayOf(offsetX, offsetY)
        }

        val verticalGravity: Int
            get() {
                // Checks bits 2, 8, 32, 128 and 512 (top, bottom, inside, outside, vcenter) and
                // returns the first one set; with none set it falls back to outside, which adds no
                // vertical offset.
                var flag = 0x1 shl 1
                while (flag <= 0x1 shl 9) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return ConfirmPopupGravity.flagOutside
            }

        val horizontalGravity: Int
            get() {
                // Checks bits 1, 4, 16, 64 and 256, so none wins over any other horizontal bit,
                // and no bit set also gives none.
                var flag = 0x1
                while (flag <= 0x1 shl 8) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return ConfirmPopupGravity.flagNone
            }

    }
}
