/*
 * Shows a popup with a list of lucky-money items, a button and an amount label, and forwards list
 * messages to a caller-supplied handler. Construction fills the views and gives the list adapter a
 * private handler. It also starts a one-second redraw of that adapter, then creates and configures
 * the PopupWindow. When the private handler receives a message with code 2, it forwards the same
 * data to the outer handler and writes the carried item's amount into the label. The button, or
 * any other dismissal, stops the redraw and resets the host window's alpha and dim flag; the
 * nested gravity class computes drop-down offsets from flag bits.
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
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.evroren.miniprompter.R
import com.evroren.miniprompter.adapter.LuckyMoneyAdapter
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * extra is passed unchanged to the adapter, and handler receives every forwarded message.
 */
class LuckyMoneyPopup(protected var context: Context, topWindow: Window, val luckyList: List<AvalibleLuckyMoneyItem>, val extra: String?, val handler: Handler) {

    var popupView: View = LayoutInflater.from(context).inflate(R.layout.popup_avalible_lucky_money, null, false)
        protected set
    /**
     * Assigned in init after initViews, so nothing earlier in construction may touch it.
     */
    var popupWindow: PopupWindow
        protected set
    // 弹出框所在的window
    val window: Window = topWindow

    lateinit var button: Button
    lateinit var listView: ListView
    lateinit var amountView: TextView
    /**
     * Assigned in initViews and disposed in the dismiss listener.
     */
    private lateinit var refresher: Disposable


    /**
     * The no-argument Handler constructor binds to the constructing thread's looper and throws if
     * there is none, so building the popup on the main thread also keeps amountView updates there.
     */
    private val messageHandler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            // Only code 2 is handled; every other message is ignored.
            if (msg.what == 2) {
                // 转发给外部handler，并显示所选红包的金额
                val reobject = Message.obtain()
                reobject.what = 2
                reobject.data = msg.data
                handler.sendMessage(reobject)
                // If the bundle has no lucky_money entry, the label keeps its previous text.
                val item = msg.data.get("lucky_money") as AvalibleLuckyMoneyItem?
                if (item != null) {
                    // The pattern prints the number with no decimals between a literal minus sign
                    // and 元: 12 shows as -12元, and 12.5 rounds half-even to -12元 as well.
                    val df: NumberFormat = DecimalFormat("-0元")
                    amountView.text = df.format(item.amount)
                }
            }

        }
    }


    private fun restoreWindow() {
        window.run {
            val lp: WindowManager.LayoutParams? = attributes
            lp?.run {
                // Alpha returns to 1, FLAG_DIM_BEHIND is cleared and the attributes are written
                // back so the change applies; null attributes leave the window as it is.
                alpha = 1.0f
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = lp
            }
        }
    }

    fun showDropDown(anchor: View, xoff: Int, yoff: Int) {
        // None of the show methods here dim the host window; a caller wanting dimming must call
        // dimWindow.
        popupWindow.showAsDropDown(anchor, xoff, yoff)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
    }

    fun showWithGravity(anchor: View, layoutGravity: LuckyMoneyPopupGravity, xoff: Int, yoff: Int) {
        // With a 300-pixel anchor, 100-pixel content and right gravity, the x offset is -100 plus
        // xoff.
        val offsets = layoutGravity.calculateOffsets(anchor, popupWindow)
        popupWindow.showAsDropDown(anchor, offsets[0] + xoff, offsets[1] + yoff)
    }

    //整body背景变半透明
    fun dimWindow() {
        //设置Pop出来后window背景
        val lp: WindowManager.LayoutParams? = window.attributes
        // Sets alpha 0.3 and FLAG_DIM_BEHIND on the host window; restoreWindow undoes both on
        // dismissal.
        lp?.run {
            alpha = 0.3f
            //0.0-1.0
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }

    }

    // 点击事件处理
    private fun onButtonClicked(view: View) {
        // Dismissal runs the dismiss listener, which stops the redraw ticker and restores the
        // window.
        popupWindow.dismiss()
    }

    // 绑定点击事件
    fun bindButtonClick() {
        // button is lateinit, so this must follow initViews.
        button.setOnClickListener(this::onButtonClicked)
    }

    // 获取控件
    fun initViews() {
        popupView.run {
            button = findViewById<Button>(R.id.btn_button)
            listView = findViewById<ListView>(R.id.lv_list)
            amountView = findViewById(R.id.tv_lucky_money_amount)
            // messageHandler already exists because property initialisers run before the init
            // block.
            val adapter = LuckyMoneyAdapter(context, luckyList, extra, messageHandler )
            listView.adapter = adapter
                // The adapter is redrawn every 1000 ms on the main thread until the popup is
                // dismissed.
                refresher = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        (listView.adapter as LuckyMoneyAdapter).notifyDataSetChanged()
                    })

        }
    }

    protected fun configurePopup() {
        popupWindow.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.isOutsideTouchable = true
            this.isTouchable = true

            this.setOnDismissListener {
                // refresher is lateinit, but initViews assigns it during construction, before any
                // dismissal can happen.
                refresher.dispose()
                this@LuckyMoneyPopup.restoreWindow()
            }
        }
    }

    init {
        // initViews must assign button before bindButtonClick, and popupWindow must exist before
        // configurePopup; the redraw ticker starts here, at construction rather than at showing.
        initViews()
        bindButtonClick()

        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        configurePopup()
    }

    fun showCenter() {
        popupWindow.run {
            // The animation style is set before showing so that it applies to this showing.
            animationStyle = R.style.animTranslate
            // The host window's decor view is passed as the parent; only its window token is used,
            // with centre gravity.
            showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    fun showAtLocationAnimated(view: View, gravity: Int, x: Int, y: Int) {
        popupWindow.run {
            animationStyle = R.style.animTranslate
            // Resolves to PopupWindow's own showAtLocation because PopupWindow is the innermost
            // receiver, so this class's non-animated overload is not re-entered.
            showAtLocation(view, gravity, x, y)
        }
    }

    /**
     * Same encoding as ConfirmPopup2's gravity class: horizontal choices on even bits 0 to 8,
     * vertical choices on odd bits 1 to 9.
     */
    class LuckyMoneyPopupGravity(var flags: Int) {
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
            // Evaluates as (flag and flags) > 0, so a flag of 0 never counts as set.
            return flag and flags > 0x0
        }

        fun setHorizontalFlag(flag: Int) {
            // Only the old vertical bits survive: flags 0x108 (bottom and hcenter) with left 0x4
            // becomes 0x0C.
            flags = flag or (flags and 0x2aa)
        }

        fun setVerticalFlag(flag: Int) {
            // Only the old horizontal bits survive: flags 0x0C with vcenter 0x200 becomes 0x204.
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
                // An unlaid-out content view is measured unconstrained, so its measured size can
                // be used below.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (contentWidth <= 0)
                // This class's popup uses negative MATCH_PARENT and WRAP_CONTENT sizes, so the
                // content view's size is taken.
                contentWidth = if (contentView.width > 0) contentView.width else contentView.measuredWidth
            if (contentHeight <= 0)
                contentHeight = if (contentView.height > 0) contentView.height else contentView.measuredHeight
            // 水平偏移量
            var offsetX = 0
            // 垂直偏移量
            var offsetY = 0
            // 计算水平偏移量
            val horizontalGravity = this.horizontalGravity
            // With a 300-pixel anchor and 100-pixel content: none 0, left 200, right -100, all
            // 300, hcenter 100.
            if (horizontalGravity == LuckyMoneyPopupGravity.flagNone) {
                offsetX = 0
            } else if (horizontalGravity == LuckyMoneyPopupGravity.flagLeft) {
                offsetX = viewWidth - contentWidth
            } else if (horizontalGravity == LuckyMoneyPopupGravity.flagRight) {
                offsetX = -contentWidth
            } else if (horizontalGravity == LuckyMoneyPopupGravity.flagAll) {
                offsetX = viewWidth
            } else if (horizontalGravity == LuckyMoneyPopupGravity.flagHCenter) {
                offsetX = (viewWidth - contentWidth) / 2
            }
            // 计算垂直偏移量
            val verticalGravity = this.verticalGravity
            // With an anchor 50 high and content 120 high: top -50, bottom -120, inside -170,
            // outside 0, vcenter -85.
            if (verticalGravity == LuckyMoneyPopupGravity.flagTop) {
                offsetY = -viewHeight
            } else if (verticalGravity == LuckyMoneyPopupGravity.flagBottom) {
                offsetY = -contentHeight
            } else if (verticalGravity != LuckyMoneyPopupGravity.flagInside) {
                // The empty outside branch leaves offsetY at 0, keeping the popup directly below
                // the anchor.
                if (verticalGravity == LuckyMoneyPopupGravity.flagOutside) {

                } else if (verticalGravity == LuckyMoneyPopupGravity.flagVCenter) {
                    offsetY = (-contentHeight - viewHeight) / 2
                }
            } else {
                offsetY = -viewHeight - contentHeight
            }
            return intArrayOf(offsetX, offsetY)
        }

        val verticalGravity: Int
            get() {
                // Steps through 2, 8, 32, 128 and 512 and returns the first set bit, defaulting to
                // outside.
                var flag = 0x1 shl 1
                while (flag <= 0x1 shl 9) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return LuckyMoneyPopupGravity.flagOutside
            }

        val horizontalGravity: Int
            get() {
                // Steps through 1, 4, 16, 64 and 256, so none takes priority; with nothing set it
                // also returns none.
                var flag = 0x1
                while (flag <= 0x1 shl 8) {
                    if (hasFlag(flag)) {
                        return flag
                    }
                    flag = flag shl 2
                }
                return LuckyMoneyPopupGravity.flagNone
            }

    }


}
