/*
 * Shows a movable, resizable floating prompter window through WindowManager. The constructor reads
 * size limits and starting geometry from a FloatViewParams, inflates the layout and wires its
 * buttons. Every resize and move writes into the shared windowLayoutParams and pushes it with
 * updateViewLayout. Touches on the content body go to handleTouch, which tells taps (single and
 * double click) from drags that move the window. Touches on the scale button go to
 * viewDragListener, which resizes. While either gesture is active, scrolling text is paused and
 * resumed afterwards; rotating the content by 90 or 270 swaps width and height between window and
 * content box, so most size code branches on the angle.
 */
package com.evroren.prompter.service

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.evroren.framework.utils.TLog
import com.evroren.prompter.databinding.FloatViewMainLayoutBinding
import com.evroren.prompter.ui.uiutils.PrompterUIUtils
import listener.PrompterTextListener

/**
 * windowLayoutParams is changed in place by every size and position update and then handed to
 * updateViewLayout, so it must be the params this view was added to the window manager with.
 */
class FloatPrompterView(
    context: Context?,
    private var floatViewParams: FloatViewParams?,
    private var windowLayoutParams: WindowManager.LayoutParams?
) :
    FrameLayout(context!!), FloatViewController {

    constructor(context: Context?) : this(context, null, null)

    /**
     * Offset of contentWrap inside this view, recorded by recordViewOffset and added to the window
     * position by dragRunnable.
     */
    private var viewLeft: Int = 0
    private var viewTop: Int = 0
    /**
     * Last window position set by moveWindowByTouch; starts from the params margins read in
     * initWindow.
     */
    private var positionX: Int = 0
    private var positionY: Int = 0
    /**
     * Set to 1 only when a gesture paused text that was actually playing, so updatePlayback
     * resumes only in that case.
     */
    private var pausedState: Int? = null
    /**
     * Finger position relative to the window's top-left corner at ACTION_DOWN, so moving keeps the
     * same spot under the finger.
     */
    private var touchOffsetX: Float = 0.0F
    private var touchOffsetY: Float = 0.0F
    private var lastRawX: Float = 0.0F
    private var lastRawY: Float = 0.0F
    private var downRawX: Float = 0.0F
    private var downRawY: Float = 0.0F
    private var appContext: Context? = null
    lateinit var mainViewBinding: FloatViewMainLayoutBinding
    /**
     * True once a body touch has left the touch slop; while true, move events drag the window.
     */
    private var moving: Boolean = false
    private var windowManager: WindowManager? = null
    /**
     * True while the scale button is held; handleTouch ignores body touches during that time.
     */
    private var dragged: Boolean = false
    /**
     * Guards hideToEdgeIfNeeded so margins are applied once per gesture; hideRunnable clears it 2
     * seconds after a gesture ends.
     */
    private var edgeHidden: Boolean = false
    private var floatViewListener: FloatViewListener? = null
    private var lastTapTime: Long = 0L
    /**
     * Smallest allowed window y; set to 0 while the content is rotated and restored from the
     * params when rotated back.
     */
    private var topBound: Int = 0
    private var tapCount: Int = 0
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var minWidth: Int = 0
    private var minHeight: Int = 0
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0
    /**
     * Height-to-width ratio for proportional sizing; null is treated as 1.
     */
    private var scaleRatio: Float? = 1.0f
    private var edgeMargin: Int = 0
    /**
     * Always true, so the scale button resizes through resizeByDelta and the branches guarded by
     * !fixedPosition do not run.
     */
    private val fixedPosition: Boolean = true
    /**
     * Last rotation picked from angle 0; the rotate button alternates it between 270 and 90.
     */
    private var orientation: Int = 90
    private var moveAccum: Int = 0
    private val TAG = FloatPrompterView::class.java.simpleName
    /**
     * Handles the scale button: down starts a drag and pauses playback, move resizes, and up or
     * cancel notifies the listener and restarts the edge timer. Returning true keeps the rest of
     * the gesture coming here.
     */
    private val viewDragListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, evt: MotionEvent): Boolean {
            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    setDragged(true)
                    lastX = evt.rawX
                    lastY = evt.rawY
                    moveAccum = 0
                }
                MotionEvent.ACTION_MOVE -> {
                    hideToEdgeIfNeeded()
                    handleMove(evt)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    floatViewListener?.onDragEnd()
                    scheduleHide()
                    if (!fixedPosition) {
                        recordViewOffset()
                    }
                    setDragged(false)
                    moveAccum = 0
                }
            }
            return true
        }

        // Raw position of the last processed event. Moves under 2 px still update it, so tiny
        // steps are dropped rather than summed.
        private var lastX: Float = 0.0F
        private var lastY: Float = 0.0F

        // Example at angle 0: moving from (500,800) to (490,790) is up-left, a shrink, so it
        // returns if the width is already at minWidth; otherwise resizeByDelta(-10,-10) runs. An
        // early return leaves lastX and lastY unchanged, so the next delta is measured from the
        // older point.
        private fun handleMove(evt: MotionEvent) {
            setDragged(true)
            val rawX = evt.rawX
            val rawY = evt.rawY
            val distanceX = rawX - lastX
            val distanceY = rawY - lastY
            val movedistance = Math.sqrt((distanceX * distanceX + distanceY * distanceY).toDouble())

            if (movedistance >= 2) {
                val width = mainViewBinding.contentWrap.width
                var height = mainViewBinding.contentWrap.height
                // Stop resizing once the size limit is reached in the drag direction
                if (mainViewBinding.rotateWrap.getAngle() == 0) {
                    // At angle 0 only an up-left move shrinks; every other direction counts as
                    // growing and stops only when both width and height are at their maximum.
                    if (rawY < lastY && rawX < lastX) {
                        if (width == minWidth) {
                            return
                        }
                    } else {
                        if (width == maxWidth && height == maxHeight) {
                            return
                        }
                    }
                } else if (mainViewBinding.rotateWrap.getAngle() == 270) {
                    // At 270 an up-right move is the shrinking direction.
                    if (rawY < lastY && rawX > lastX) {
                        if (width == minWidth) {
                            TLog.verbose(TAG, "min width just return")
                            return
                        }
                    } else {
                        if (width == maxWidth && height == maxHeight) {
                            TLog.verbose(TAG, "max width or height just return")
                            return
                        }
                    }
                } else if (mainViewBinding.rotateWrap.getAngle() == 90) {
                    // At 90 a down-left move is the shrinking direction.
                    if (rawY > lastY && rawX < lastX) {
                        if (width == minWidth) {
                            TLog.verbose(TAG, "min width just return")
                            return
                        }
                    } else {
                        if (width == maxWidth && height == maxHeight) {
                            TLog.verbose(TAG, "max width or height just return")
                            return
                        }
                    }
                } else {
                    // Any other angle uses the same test as 270.
                    if (rawY < lastY && rawX > lastX) {
                        if (width == minWidth) {
                            TLog.verbose(TAG, "min width just return")
                            return
                        }
                    } else {
                        if (width == maxWidth && height == maxHeight) {
                            TLog.verbose(TAG, "max width or height just return")
                            return
                        }
                    }
                }

                if (!fixedPosition) {
                    if (windowLayoutParams!!.width != maxWidth) {
                        applyWidthScaled(maxWidth)
                    }
                    resizeWidthBy(distanceX.toInt())
                } else {
                    // At 90 the deltas are negated, and resizeByDelta negates x again for rotated
                    // content. So a move of (+10,+10) gives window width +10 and height -10 at 90,
                    // but width -10 and height +10 at 270.
                    if (mainViewBinding.rotateWrap.getAngle() == 90) {
                        resizeByDelta((-distanceX).toInt(), (-distanceY).toInt())
                    } else {
                        resizeByDelta(distanceX.toInt(), distanceY.toInt())
                    }
                }
            }
            lastX = rawX
            lastY = rawY
        }
    }
    /**
     * Shifts the window by the recorded content offset; posted by recordViewOffset.
     */
    private val dragRunnable: Runnable = Runnable {
        setWindowPosition(
            windowLayoutParams!!.x + viewLeft,
            windowLayoutParams!!.y + viewTop
        )
    }
    /**
     * Held false for 1 second after a double click so a pending single-click check cannot fire.
     */
    private var singleClickPending: Boolean = true

    private val touchListener: View.OnTouchListener = View.OnTouchListener { view, motionEvent ->
        handleTouch(motionEvent)
    }
    /**
     * Runs 300 ms after a first tap; if no second tap came (tapCount still 1), it reports a single
     * click, and it always resets the tap count.
     */
    private val longPressRunnable: Runnable = Runnable {
        if (tapCount == 1 && singleClickPending && floatViewListener != null) {
            floatViewListener?.onSingleClick()
        }
        tapCount = 0
    }
    private val resetDoubleClickRunnable: Runnable = Runnable { singleClickPending = true }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val hideRunnable: Runnable = Runnable { resetEdgeHidden() }
    /**
     * handleScale takes this modulo 3 to pick one of the three presets in computeScaledSize.
     */
    private var scaleMode: Int = 1

    /**
     * Declared after every property, so the handlers, runnables and listeners exist before
     * initViews wires them.
     */
    init {
        initFloatView()
    }

    /**
     * Upper bound first, then lower, so minHeight wins if it exceeds maxHeight; with limits
     * 200..800, 950 gives 800 and 100 gives 200.
     */
    private fun clampHeight(heightCandidate: Int): Int = heightCandidate.coerceAtMost(maxHeight).coerceAtLeast(minHeight)

    private fun clampWidth(widthCandidate: Int): Int = widthCandidate.coerceAtMost(maxWidth).coerceAtLeast(minWidth)

    private fun resetEdgeHidden() {
        edgeHidden = false
    }

    /**
     * Removing first keeps a single pending reset, so each call restarts the 2-second countdown.
     */
    private fun scheduleHide() {
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 2000L)
    }

    /**
     * Uses the content size, not the window size. With screenWidth 1080, content width 400 and x
     * 700, x becomes 679; y is kept between topBound and screenHeight - height - 1.
     */
    private fun clampWindowBounds() {
        var width = mainViewBinding.contentWrap.width
        if (windowLayoutParams!!.x + width >= screenWidth) {
            windowLayoutParams!!.x = screenWidth - width - 1
        }
        if (windowLayoutParams!!.x <= 0) {
            windowLayoutParams!!.x = 0
        }
        val height = mainViewBinding.contentWrap.height
        if (windowLayoutParams!!.y + height >= screenHeight) {
            windowLayoutParams!!.y = screenHeight - height - 1
        }
        if (windowLayoutParams!!.y <= topBound) {
            windowLayoutParams!!.y = topBound
        }
    }

    /**
     * Picks a screen fraction by mode and dimension; for example mode 1 with width 1080 gives 432.
     * Any mode outside 0..2 gives 0.
     */
    fun computeScaledSize(isWidth: Boolean, baseDimension: Int, mode: Int): Int {
        val factor = when (mode) {
            0 -> if (isWidth) 0.3f else 0.45f
            1 -> if (isWidth) 0.4f else 0.65f
            2 -> if (isWidth) 0.5f else 0.92f
            else -> return 0
        }
        return (baseDimension * factor).toInt()
    }

    /**
     * Pausing on gesture start pauses playing text and remembers it; otherwise it stops scrolling.
     * On gesture end, only remembered playback resumes.
     */
    private fun updatePlayback(pause: Boolean) {
        if (pause) {
            if (mainViewBinding.prompterText.playState == 1) {
                pausedState = 1
                mainViewBinding.prompterText.pause()
            } else {
                mainViewBinding.prompterText.stopScroll()
            }
        } else {
            if (pausedState != null) {
                mainViewBinding.prompterText.resume(false)
                pausedState = null
            }
        }
    }

    /**
     * Height comes from width times scaleRatio, not from the height factor. scaleMode 1,
     * screenWidth 1080 and ratio 1.5 give 432 by 648 for both window and content.
     */
    private fun handleScale() {
        val mode = scaleMode % 3
        val width = computeScaledSize(true, screenWidth, mode)
        val height = (width * (scaleRatio ?: 1.0f)).toInt()
        setWindowSize(width, height)
        applySize(width, height)
        TLog.debug(TAG, "handleScaleEvent width=$width,height=$height")
    }

    /**
     * When the window touches the left edge or topBound, the edge flag is cleared and margins are
     * moved so the content sits flush with that edge. For example, x 0 with y below topBound gives
     * margins (0, edgeMargin, edgeMargin, 0). Otherwise the default hidden margins are applied.
     */
    private fun applyEdgeMargins() {
        val xStart = windowLayoutParams!!.x <= 0
        val yStart = windowLayoutParams!!.y <= topBound
        if (xStart || yStart) {
            resetEdgeHidden()
        } else {
            hideToEdgeIfNeeded()
            return
        }

        when {
            xStart && yStart -> setMargins(0, 0, edgeMargin, edgeMargin)
            xStart -> setMargins(0, edgeMargin, edgeMargin, 0)
            yStart -> setMargins(edgeMargin, 0, 0, edgeMargin)
        }
    }

    /**
     * An exception from either step is printed and not rethrown, so construction finishes even if
     * the views were not set up.
     */
    private fun initFloatView() {
        TLog.verbose(TAG, "enter init")
        try {
            initWindow()
            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each geometry field is read from the params field on the same line; the starting position
     * comes from marginRight and marginBottom, which getFVParams writes back.
     */
    private fun initWindow() {
        appContext = context
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatViewParams!!.let { params ->
            topBound = params.scrollSpeed
            screenWidth = params.lineSpacing
            // Height below topBound; with fontSize 2400 and topBound 80, screenHeight is 2320.
            screenHeight = params.fontSize - topBound
            edgeMargin = params.maxLines
            maxWidth = params.scrollDistance
            maxHeight = params.paddingTop
            minWidth = params.textColor
            minHeight = params.bgColor
            scaleRatio = params.alpha
            positionX = params.marginRight
            positionY = params.marginBottom
        }
    }

    private fun initViews() {
        TLog.verbose(TAG, "enter initView")
        mainViewBinding = FloatViewMainLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        mainViewBinding.rotateWrap.setOnTouchListener(touchListener)
        mainViewBinding.viewBtnScale.setOnTouchListener(viewDragListener)
        mainViewBinding.viewBtnClose.setOnClickListener { floatViewListener?.onClose() }
        mainViewBinding.viewBtnSettings.setOnClickListener { floatViewListener?.onCommand("settings", null) }
        PrompterUIUtils.restorePrompterSettings(context, mainViewBinding.prompterText)
        // "stay" hides the bottom padding; "cont" sizes it to one text line.
        if (mainViewBinding.prompterText.scrollMode == "stay") {
            mainViewBinding.viewPadding.visibility = GONE
        } else if (mainViewBinding.prompterText.scrollMode == "cont") {
            val paddingLayoutParams = mainViewBinding.viewPadding.layoutParams
            paddingLayoutParams.height = mainViewBinding.prompterText.lineHeight
            mainViewBinding.viewPadding.layoutParams = paddingLayoutParams
            mainViewBinding.viewPadding.visibility = VISIBLE
        }
        mainViewBinding.viewBtnReverse.visibility = GONE
        val preferences = context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)
        // Stored background transparency in percent, 50 when unset.
        setBgTrans(preferences.getInt("KEY_BG_TRANS", 50).toFloat())
        // Starting playback also reports a "funcStats" command naming the scroll mode; pausing
        // sends nothing.
        mainViewBinding.ivBtnPlay.setOnClickListener {
            if (mainViewBinding.prompterText.playState == 1) {
                mainViewBinding.prompterText.pause()
            } else {
                mainViewBinding.prompterText.play()
                floatViewListener?.onCommand(
                    "funcStats",
                    "float_${if (mainViewBinding.prompterText.scrollMode == "cont") "continuous" else "line"}_inscription"
                )
            }
        }
        mainViewBinding.viewBtnReset.setOnClickListener { mainViewBinding.prompterText.reset() }
        // From angle 0, the window keeps the current content size while the content box gets the
        // swapped size inside the rotated wrapper. For example, content 400x600 becomes window
        // 400x600 with content 600x400; rotating back restores content 400x600. topBound is 0
        // while rotated.
        mainViewBinding.viewBtnRotate.setOnClickListener {
            var tempWidth: Int
            var tempHeight: Int
            if (mainViewBinding.rotateWrap.getAngle() == 0) {
                tempWidth = getContentViewWidth()
                tempHeight = getContentViewHeight()
                if (orientation == 90) {
                    mainViewBinding.rotateWrap.setAngle(270)
                    orientation = 270
                } else {
                    mainViewBinding.rotateWrap.setAngle(90)
                    orientation = 90
                }
                topBound = 0
                setWindowSize(tempWidth, tempHeight)
                applySize(tempHeight, tempWidth)
            } else {
                tempWidth = getContentViewHeight()
                tempHeight = getContentViewWidth()
                mainViewBinding.rotateWrap.setAngle(0)
                topBound = floatViewParams!!.scrollSpeed
                setWindowSize(tempWidth, tempHeight)
                applySize(tempWidth, tempHeight)
            }
        }
        mainViewBinding.viewBtnBack.setOnClickListener { floatViewListener?.onBackToActivity() }
        mainViewBinding.viewBtnAi.setOnClickListener { floatViewListener?.onCommand("aiDesc", null) }
        mainViewBinding.viewBtnCapture.setOnClickListener { floatViewListener?.onCommand("capture", null) }
        mainViewBinding.viewBtnScript.setOnClickListener { floatViewListener?.onCommand("script", null) }
        mainViewBinding.prompterText.setPrompterTextListener(PrompterTextListener(mainViewBinding))
        var width = floatViewParams!!.width
        var height = floatViewParams!!.height
        // A rotated view keeps its content size but the window swaps width and height
        if (floatViewParams!!.rotation != 0) {
            mainViewBinding.rotateWrap.setAngle(floatViewParams!!.rotation)
            width = floatViewParams!!.height
            height = floatViewParams!!.width
            // Swapped back so the content box holds the unrotated size while the window uses width
            // and height.
            applySize(height, width)
        } else {
            applySize(width, height)
        }
        addView(mainViewBinding.root)
        val tempWidth = width
        val tempHeight = height
        // Posting defers the window resize until contentWrap is attached to a window.
        mainViewBinding.contentWrap.post { setWindowSize(tempWidth, tempHeight) }
    }

    /**
     * Each axis is compared separately with the system touch slop, measured from the down point to
     * the latest point.
     */
    private fun isWithinTouchSlop(): Boolean {
        val touchSlop = ViewConfiguration.get(appContext!!).scaledTouchSlop
        return Math.abs(downRawX - lastRawX) <= touchSlop && Math.abs(downRawY - lastRawY) <= touchSlop
    }

    /**
     * Always consumes the event; ignored entirely while the scale button is being dragged.
     */
    private fun handleTouch(evt: MotionEvent): Boolean {
        if (dragged) {
            return true
        }
        when (evt.action) {
            MotionEvent.ACTION_DOWN -> {
                setMoving(false)
                // Touch position inside the window, mapped through the content rotation
                if (mainViewBinding.rotateWrap.getAngle() == 0) {
                    touchOffsetX = evt.x
                    touchOffsetY = evt.y
                } else {
                    if (mainViewBinding.rotateWrap.getAngle() == 270) {
                        // Rotates the touch point about the window center. For 270 with window
                        // 400x600 (center 200,300) and a touch at (100,350), the offset becomes
                        // (150,200).
                        val centerX = windowLayoutParams!!.width / 2
                        val centerY = windowLayoutParams!!.height / 2
                        touchOffsetX = centerX - (evt.y - centerY) + 0.0f
                        touchOffsetY = centerY + (evt.x - centerX) + 0.0f
                    } else if (mainViewBinding.rotateWrap.getAngle() == 90) {
                        val centerX = windowLayoutParams!!.width / 2
                        val centerY = windowLayoutParams!!.height / 2
                        touchOffsetX = (evt.y - centerY) + centerX + 0.0f
                        touchOffsetY = centerY - (evt.x - centerX) + 0.0f
                    } else {
                        touchOffsetX = evt.x
                        touchOffsetY = evt.y
                    }
                }
                downRawX = evt.rawX
                downRawY = evt.rawY
                lastRawX = downRawX
                lastRawY = downRawY
            }
            // The first move past the slop only switches to moving, which pauses playback; the
            // window starts following on the next event.
            MotionEvent.ACTION_MOVE -> {
                hideToEdgeIfNeeded()
                lastRawX = evt.rawX
                lastRawY = evt.rawY
                if (!moving) {
                    setMoving(!isWithinTouchSlop())
                } else {
                    moveWindowByTouch()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isWithinTouchSlop()) {
                    // A second tap within 300 ms counts as a double click
                    tapCount++
                    if (tapCount == 1) {
                        // The first tap schedules the single-click check 300 ms later.
                        lastTapTime = System.currentTimeMillis()
                        mainHandler.removeCallbacks(longPressRunnable)
                        mainHandler.postDelayed(longPressRunnable, 300L)
                    } else if (tapCount == 2 && System.currentTimeMillis() - lastTapTime < 300L) {
                        if (floatViewListener != null) {
                            TLog.verbose(TAG, "double click")
                            floatViewListener!!.onDoubleClick()
                        }
                        // longPressRunnable stays queued, but the zeroed count and
                        // singleClickPending false make it do nothing.
                        tapCount = 0
                        singleClickPending = false
                        mainHandler.removeCallbacks(resetDoubleClickRunnable)
                        mainHandler.postDelayed(resetDoubleClickRunnable, 1000L)
                    }
                } else {
                    // A release outside the slop ends a move and cancels tap counting.
                    if (floatViewListener != null) {
                        floatViewListener!!.onMoveEnd()
                    }
                    tapCount = 0
                }
                // Taps and moves both snap the margins to the edge and restart the hide timer.
                settleAndSchedule()
                setMoving(false)
            }
        }
        return true
    }

    /**
     * Records the content offset, clamps the window, sizes it to the content width, and shifts the
     * window only when both offsets are positive.
     */
    private fun recordViewOffset() {
        viewLeft = mainViewBinding.contentWrap.left
        viewTop = mainViewBinding.contentWrap.top
        clampWindowBounds()
        applyWidthScaled(mainViewBinding.contentWrap.width)
        if (viewLeft > 0 && viewTop > 0) {
            removeCallbacks(dragRunnable)
            postDelayed(dragRunnable, 0L)
        }
    }

    private fun hideToEdgeIfNeeded() {
        if (!edgeHidden) {
            setMargins(edgeMargin, edgeMargin, 0, 0)
            edgeHidden = true
        }
    }

    /**
     * Height follows the clamped width through scaleRatio, so width alone drives the size.
     */
    private fun resizeWidthBy(deltaX: Int) {
        val newWidth = clampWidth(mainViewBinding.contentWrap.width + deltaX)
        val scaledHeight = (newWidth * (scaleRatio ?: 1.0f)).toInt()
        applySize(newWidth, scaledHeight)
    }

    private fun settleAndSchedule() {
        applyEdgeMargins()
        scheduleHide()
    }

    /**
     * At angle 0, window 400x600 with delta (+20,-700) gives 420 wide and height clamped up to
     * minHeight. When rotated, x is subtracted and the content receives the swapped size.
     */
    private fun resizeByDelta(deltaX: Int, deltaY: Int) {
        val widthValue = windowLayoutParams!!.width
        val heightValue = windowLayoutParams!!.height
        if (mainViewBinding.rotateWrap.getAngle() == 0) {
            val newWidth = clampWidth(widthValue + deltaX)
            val newHeight = clampHeight(heightValue + deltaY)
            setWindowSize(newWidth, newHeight)
            applySize(newWidth, newHeight)
        } else {
            val newSwapWidth = widthValue - deltaX
            val newSwapHeight = heightValue + deltaY
            TLog.verbose(TAG, "bef: $newSwapWidth - $newSwapHeight")
            val clampedWidth = clampWidth(newSwapWidth)
            val clampedHeight = clampHeight(newSwapHeight)
            TLog.verbose(TAG, "alf: $clampedWidth - $clampedHeight")
            setWindowSize(clampedWidth, clampedHeight)
            applySize(clampedHeight, clampedWidth)
        }
    }

    /**
     * Casts viewMain's layout params to RelativeLayout.LayoutParams, so its parent must be a
     * RelativeLayout.
     */
    private fun setMargins(start: Int, top: Int, end: Int, bottom: Int) {
        val params = mainViewBinding.viewMain.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(start, top, end, bottom)
        mainViewBinding.viewMain.layoutParams = params
    }

    /**
     * Sizes only the content box; the window is sized separately through setWindowSize.
     */
    private fun applySize(width: Int, height: Int) {
        if (mainViewBinding.contentWrap != null) {
            val params = mainViewBinding.contentWrap.layoutParams as RelativeLayout.LayoutParams
            params.height = height
            params.width = width
            mainViewBinding.contentWrap.layoutParams = params
        }
    }

    /**
     * Only the top is clamped: rawY 150 with offset 100 gives 50, raised to topBound 80. X and the
     * bottom are not limited here.
     */
    private fun moveWindowByTouch() {
        val newX = (lastRawX - touchOffsetX).toInt()
        var newY = (lastRawY - touchOffsetY).toInt()
        if (newY < topBound) {
            newY = topBound
        }
        positionX = newX
        positionY = newY
        setWindowPosition(newX, newY)
    }

    /**
     * Clamps the width and derives the window height from scaleRatio; the content box is left
     * unchanged.
     */
    private fun applyWidthScaled(width: Int) {
        val clamped = clampWidth(width)
        val scaledHeight = (clamped * (scaleRatio ?: 1.0f)).toInt()
        setWindowSize(clamped, scaledHeight)
    }

    /**
     * Both window setters lock on this view and skip the update while windowManager is null.
     */
    @Synchronized
    private fun setWindowSize(width: Int, height: Int) {
        if (windowManager != null && context != null) {
            windowLayoutParams!!.width = width
            windowLayoutParams!!.height = height
            windowManager!!.updateViewLayout(this, windowLayoutParams)
        }
    }

    @Synchronized
    private fun setWindowPosition(x: Int, y: Int) {
        if (windowManager != null && context != null) {
            windowLayoutParams!!.x = x
            windowLayoutParams!!.y = y
            windowManager!!.updateViewLayout(this, windowLayoutParams)
        }
    }

    /**
     * Measured width, which is 0 until contentWrap has been laid out.
     */
    fun getContentViewWidth(): Int {
        return if (mainViewBinding.contentWrap != null) mainViewBinding.contentWrap.width else minWidth
        }

    fun getContentViewHeight(): Int {
        return if (mainViewBinding.contentWrap != null) mainViewBinding.contentWrap.height else minHeight
        }

    /**
     * Writes into and returns the same params object: width and height hold the content size,
     * marginRight and marginBottom the window x and y, marginLeft and marginTop the window size,
     * plus the rotation angle.
     */
    override fun getFVParams(): FloatViewParams {
        floatViewParams!!.run {
            width = getContentViewWidth()
            height = getContentViewHeight()
            marginRight = windowLayoutParams!!.x
            marginBottom = windowLayoutParams!!.y
            marginLeft = windowLayoutParams!!.width
            marginTop = windowLayoutParams!!.height
            rotation = mainViewBinding.rotateWrap.getAngle()
        }

        return floatViewParams!!
    }

    fun getRotateAngle(): Int = mainViewBinding.rotateWrap.getAngle()

    override fun onDetachedFromWindow() {
        TLog.verbose(TAG, "enter onDetachedFromWindow")
        super.onDetachedFromWindow()
    }

    /**
     * Maps 0..100 to alpha 0..255 on black, so 50 gives alpha 127. The content background must be
     * a GradientDrawable.
     */
    fun setBgTrans(progress: Float) {
        (mainViewBinding.contentWrap.background as GradientDrawable).setColor(
            Color.HSVToColor(
                ((progress.toFloat() / 100) * 255).toInt(), floatArrayOf(0f, 0f, 0f)
            )
        )
    }

    /**
     * Drag state and playback change together, pausing on true and resuming on false.
     */
    private fun setDragged(dragged: Boolean) {
        this.dragged = dragged
        updatePlayback(dragged)
    }

    /**
     * Accumulates half of each step (integer division, so 5 adds 2) and moves x and y back by it,
     * with y scaled by scaleRatio. It writes only while the window width is within limits and does
     * not call updateViewLayout.
     */
    private fun setFloatViewXYPostion(step: Int) {
        moveAccum += step / 2
        val targetX = positionX - moveAccum
        val targetY = (positionY - moveAccum * (scaleRatio ?: 1.0f)).toInt()
        val needWidth = windowLayoutParams!!.width
        if (needWidth in minWidth..maxWidth) {
            windowLayoutParams!!.x = targetX
            windowLayoutParams!!.y = targetY
        }
    }

    /**
     * Same coupling as setDragged, for moves on the content body.
     */
    private fun setMoving(moving: Boolean) {
        this.moving = moving
        updatePlayback(moving)
    }

    override fun setFloatViewListener(listener: FloatViewListener?) {
        this.floatViewListener = listener
    }

}
