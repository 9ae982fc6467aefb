/*
 * A floating side-menu window that can be dragged, snapped to an edge, tapped and double-tapped.
 * Its size and position are read from a FloatViewParams at construction, and it is resized and
 * moved by changing its WindowManager.LayoutParams through updateViewLayout. A single touch
 * listener drives everything: ACTION_DOWN records offsets, ACTION_MOVE drags once the touch slop
 * is exceeded, and ACTION_UP either counts a tap or snaps the window to the left or right edge.
 * Taps are sorted into single or double clicks with delayed runnables on a main-thread handler.
 * getFVParams writes the current window geometry back into the same params object.
 */
package com.evroren.prompter.service

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.evroren.framework.utils.TLog
import com.evroren.prompter.R

@SuppressLint("ClickableViewAccessibility")
class FloatSideMenuView : FrameLayout, FloatViewController {

    /**
     * Log tag used by TLog.debug.
     */
    private val tag = FloatSideMenuView::class.java.simpleName
    // 拖动时用于计算窗口位置的偏移，在 ACTION_DOWN 时记录
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    // 当前触摸的屏幕坐标
    private var rawX = 0f
    private var rawY = 0f
    // 按下时的屏幕坐标，用于判断是否为点击
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Last window position set by computeWindowPosition; seeded from marginRight and marginBottom
     * of the params.
     */
    private var windowX = 0
    private var windowY = 0
    private var context: Context? = null
    private var hasMoved: Boolean = false

    private var wasTouched = false

    private lateinit var ivClose: ImageView

    /**
     * Scale factor applied to width to get the content height, read from the params' alpha.
     */
    private var pendingFlag = false

    private var windowManager: WindowManager? = null

    private var layoutParams: WindowManager.LayoutParams? = null

    private var floatViewParams: FloatViewParams? = null

    private var floatViewListener: FloatViewListener? = null

    // 记录上次单击时间
    private var lastClickTime: Long = 0
    // 点击计数器
    private var clickCount: Int = 0
    // 控制是否允许触发单击事件
    private var allowSingleClick: Boolean = true

    private lateinit var ivFloatStart: ImageView

    lateinit var viewBtnStart: View

    private lateinit var contentWrap: View

    private var topInset: Int = 0
    private var screenWidth: Int = 0  // 宽度
    private var usableHeight: Int = 0
    private var cellHeight: Int = 0
    private var cellWidth: Int = 0
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var scale: Float = 1.0f

    /**
     * Starts at 1 and only grows on each double tap; handleScaleEvent takes it modulo 3, so the
     * cycle is 2, 0, 1, 2, and so on.
     */
    private var scaleMode: Int = 1

    constructor(
        context: Context?,
        floatViewParams: FloatViewParams?,
        layoutParams: WindowManager.LayoutParams?
    ) : super(context!!) {
        this.floatViewParams = floatViewParams
        this.layoutParams = layoutParams
        init()
    }


    /**
     * Leaves floatViewParams and layoutParams null; init catches the resulting exception.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    /**
     * Mutates and returns the shared params object rather than a copy: x and y go into marginRight
     * and marginBottom, and the window's width and height go into marginLeft and marginTop. The
     * touch listener reads those last two back. width is 0 until contentWrap has been laid out.
     */
    override fun getFVParams(): FloatViewParams {
            val fvp = floatViewParams!!
            fvp.width = getContentViewWidth()
            fvp.marginRight = layoutParams!!.x
            fvp.marginBottom = layoutParams!!.y
            fvp.marginLeft = layoutParams!!.width
            fvp.marginTop = layoutParams!!.height
            return fvp
        }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs 200 ms after a first tap. It restores only if no second tap arrived and no double tap
     * happened in the last second. It always resets the tap count, so a second tap becomes a
     * double tap only if it lands before this runs.
     */
    private val singleClickTask = Runnable {
        if (clickCount == 1 && allowSingleClick) {
            // 单击事件
            floatViewListener?.onRestore()
        }
        clickCount = 0
    }

    /**
     * Posted one second after a double tap so single taps count again.
     */
    private val enableClickTask = Runnable {
        allowSingleClick = true
    }

    override fun setFloatViewListener(listener: FloatViewListener?) {
        floatViewListener = listener
    }

    /**
     * 根据缩放模式计算宽度占屏幕的比例
     *
     * @param isPortrait 是否为竖屏
     * @param screenWidth 当前屏幕的可用宽度（像素）
     * @param scaleMode  缩放模式：
     *                   0-SMALL 小屏模式，通常占用较小宽度
     *                   1-MEDIUM 中屏模式，占用中等宽度
     *                   2-LARGE 大屏模式，占用较大宽度
     * @return 计算后的目标宽度（像素）
     */
    fun calcScaledSize(
        isPortrait: Boolean,
        screenWidth: Int,
        scaleMode: Int
    ): Int {
        val ratio = when (scaleMode) {
            0 -> if (isPortrait) 0.30f else 0.45f   // SMALL
            1 -> if (isPortrait) 0.40f else 0.65f   // MEDIUM
            2 -> if (isPortrait) 0.50f else 0.92f   // LARGE
            else -> return 0
        }
        // For example, screenWidth 1080 in mode 2 with isPortrait true gives (1080 × 0.50).toInt()
        // = 540. An unknown mode returns 0 before any ratio is chosen.
        return (screenWidth * ratio).toInt()
    }

    /**
     * Always uses the portrait ratios. If screenWidth is 1080, scaleMode is 5 (5 % 3 = 2) and
     * scale is 1.5, the width is 540 and the height is 810. The window and the content are both
     * resized so they stay the same size.
     */
    private fun handleScaleEvent() {
        val modes = 3 // small/medium/large
        val effectiveMode = scaleMode % modes
        val width = calcScaledSize(true, screenWidth, effectiveMode)
        val height = (width * scale).toInt()
        updateWindowSize(width, height)
        setContentSize(width, height)
        TLog.debug(tag, "handleScaleEvent width=${width},height=${height}")
    }

    /**
     * Exceptions are only printed, so a failed setup leaves a view that may have no children and
     * no click handling.
     */
    private fun init() {
        try {
            initFromParams()
            setupViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each field copies the params field of the same position as it stands. usableHeight is
     * fontSize minus topInset. alpha must be non-null.
     */
    private fun initFromParams() {
        this.context = getContext()
        windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val fvp = floatViewParams!!
        topInset = fvp.scrollSpeed
        screenWidth = fvp.lineSpacing
        usableHeight = fvp.fontSize - topInset
        viewWidth = fvp.scrollDistance
        viewHeight = fvp.paddingTop
        cellHeight = fvp.textColor
        cellWidth = fvp.bgColor
        scale = fvp.alpha!!
        windowX = fvp.marginRight
        windowY = fvp.marginBottom
    }

    private fun setupViews() {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.float_side_menu, null)
        contentWrap = contentView.findViewById<View>(R.id.content_wrap) as RelativeLayout
        viewBtnStart = contentView.findViewById(R.id.view_start)
        viewBtnStart.setOnTouchListener(touchListener)
        ivClose = contentView.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            floatViewListener?.onClose()
        }
        ivFloatStart = contentView.findViewById(R.id.iv_float_start)
        // Loads the launcher icon with a circular crop into the start button image.
        Glide.with(this).load(R.mipmap.ic_launcher).circleCrop().into(ivFloatStart)
        val contentWidth = floatViewParams!!.width
        val contentHeight = (contentWidth * scale).toInt()
        setContentSize(contentWidth, contentHeight)
        addView(contentView)
        // Deferred with post so the layout update runs after the caller has added this view to the
        // WindowManager; updateViewLayout fails for a view that is not attached.
        contentWrap.post {
            updateWindowSize(contentWidth, contentHeight)
        }
    }

    private fun setContentSize(
        contentWidth: Int,
        contentHeight: Int
    ) {
        // Requires contentWrap to sit in a RelativeLayout, or the cast throws.
        val lp = contentWrap.layoutParams as RelativeLayout.LayoutParams
        lp.height = contentHeight
        lp.width = contentWidth
        contentWrap.setLayoutParams(lp)
    }

    fun getContentViewWidth(): Int {
        return contentWrap.width
    }

    /**
     * 移动浮窗
     */
    private fun computeWindowPosition() {
        // x moves opposite to the finger: with touchOffsetX 730, rawX 0 gives x = 730, and rawX
        // 1080 gives x = -350. y follows the finger: rawY 1000 minus touchOffsetY 870 gives 130.
        val x = (touchOffsetX - rawX).toInt()
        val y = (rawY - touchOffsetY).toInt()
        windowX = x
        windowY = y
        updateWindowPosition(x, y)
    }

    @Synchronized
    private fun updateWindowSize(width: Int, height: Int) {
        // Skipped when there is no WindowManager; layoutParams must be non-null once it is
        // present.
        if (windowManager != null && getContext() != null) {
            layoutParams!!.width = width
            layoutParams!!.height = height
            windowManager!!.updateViewLayout(this, layoutParams)
        }
    }

    @Synchronized
    private fun updateWindowPosition(x: Int, y: Int) {
        if (windowManager != null && getContext() != null) {
            layoutParams!!.x = x
            layoutParams!!.y = y
            windowManager!!.updateViewLayout(this, layoutParams)
        }
    }

    /**
     * Consumes every event (returns true), so the view never gets its own click callbacks except
     * through performClick.
     */
    private val touchListener = OnTouchListener { v, event ->
        val lastTouched = wasTouched
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                hasMoved = false
                // 记录偏移
                touchOffsetX = screenWidth.toFloat() - getFVParams().marginLeft + event.x
                touchOffsetY = (usableHeight.toFloat() - getFVParams().marginTop) / 2 + event.y
                downRawX = event.rawX
                downRawY = event.rawY
                rawX = downRawX
                rawY = downRawY

            }

            MotionEvent.ACTION_UP -> {
                // 处理点击、边界
                if (isTapGesture()) {
                    // 未发生明显移动，判定为点击
                    clickCount++
                    if (clickCount == 1) {
                        lastClickTime = System.currentTimeMillis()
                        // Removed before posting, so only one pending single-click check exists at
                        // a time.
                        handler.removeCallbacks(singleClickTask)
                        handler.postDelayed(singleClickTask, 200)
                        performClick()
                    } else if (clickCount == 2) {
                        // 检查时间间隔
                        if (System.currentTimeMillis() - lastClickTime < 400) {
                            // 双击事件
                            scaleMode++
                            handleScaleEvent()
                            clickCount = 0
                            allowSingleClick = false // 禁止触发单击
                            // 启动定时器，在 1 秒后允许触发单击
                            handler.removeCallbacks(enableClickTask)
                            handler.postDelayed(enableClickTask, 1000)
                            floatViewListener?.onDoubleClick()
                        }
                    }
                } else {
                    // 拖拽结束，贴靠到屏幕左侧或右侧
                    rawX = event.rawX
                    rawY = event.rawY
                    // The snap keeps the finger's final rawY and replaces rawX with 0 or
                    // screenWidth, whichever half the release was in.
                    rawX = if (rawX < screenWidth / 2) {
                        0f
                    } else screenWidth.toFloat()
                    computeWindowPosition()
                    floatViewListener?.onDragEnd()
                    clickCount = 0
                }
                hasMoved = false
            }

            MotionEvent.ACTION_MOVE -> {
                rawX = event.rawX
                rawY = event.rawY
                if (!hasMoved) {
                    // The window does not move on the event that first crosses the slop; dragging
                    // starts with the next ACTION_MOVE.
                    hasMoved = !isTapGesture()
                } else {
                    computeWindowPosition()
                }
            }
        }

        true
    }

    private fun isTapGesture(): Boolean {
        // Uses the device's scaled touch slop in pixels. A gesture is a tap only if both axes stay
        // within it, measured from the ACTION_DOWN point.
        val touchSlop = ViewConfiguration.get(context!!).scaledTouchSlop

        return Math.abs(downRawX - rawX) <= touchSlop &&
                Math.abs(downRawY - rawY) <= touchSlop
    }

}
