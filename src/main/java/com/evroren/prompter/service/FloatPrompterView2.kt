/*
 * Builds a floating overlay panel that holds teleprompter remote controls and display settings,
 * and sizes and moves its own window through WindowManager. The layout is inflated from the
 * settings binding and sized from FloatViewParams, and the window size is applied once the view is
 * attached. Pad, page and play controls post command codes to ConnectionManager.cmdItemLiveData.
 * Settings widgets save to shared preferences and report to settingsListener. A touch listener
 * tells taps, double taps and drags apart with one main-thread handler, and getFVParams writes the
 * live window geometry back into the shared params object.
 */
package com.evroren.prompter.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import callback.SettingsCallback
import com.evroren.framework.utils.TLog
import com.evroren.prompter.ResourceIds
import com.evroren.prompter.adapter.ColorGridViewAdapter
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.databinding.FloatBottomSettingsBinding
import com.evroren.prompter.manager.ConnectionManager

/**
 * 悬浮视图
 */
class FloatPrompterView2 : FrameLayout, FloatViewController {

    /**
     * Read in initWindowMetrics and inflateLayout, and overwritten with the live geometry by
     * getFVParams, so it must be non-null for setup to succeed.
     */
    private var fVParams: FloatViewParams? = null
    private var wLayoutParams: WindowManager.LayoutParams? = null

    internal lateinit var viewBinding: FloatBottomSettingsBinding
    private var ctx: Context? = null
    private var ready: Boolean = false
    internal var floatViewListener: FloatViewListener? = null
    internal var settingsListener: SettingsCallback? = null

    private var windowManager: WindowManager? = null

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private var picWidth: Int = 0
    private var picHeight: Int = 0

    private var viewOffsetX: Float = 0.toFloat() // 触摸点相对于View的X偏移
    private var viewOffsetY: Float = 0.toFloat() // 触摸点相对于View的Y偏移
    private var touchX: Float = 0.toFloat() // 当前触摸点的X
    private var touchY: Float = 0.toFloat() // 当前触摸点的Y

    private var marginLeft: Int = 0
    private var marginRight: Int = 0
    private var marginTop: Int = 0
    private var marginBottom: Int = 0

    private var viewType: Int = 0

    private val tag = FloatPrompterView2::class.java.simpleName

    /**
     * With this constructor fVParams is null, so initWindowMetrics throws at its first fVParams!!,
     * setup's catch prints the exception, and viewBinding is never initialized; any later call
     * that touches viewBinding then fails.
     */
    constructor(context: Context?) : super(context!!) {
        setup()
    }

    constructor(
        context: Context?,
        fVParams: FloatViewParams?,
        wLayoutParams: WindowManager.LayoutParams?
    ) : super(context!!) {
        this.fVParams = fVParams
        this.wLayoutParams = wLayoutParams
        setup()
    }

    /**
     * Metrics must be read before inflation, because inflateLayout uses scaleRatio and fVParams.
     * Any exception from either step is printed and swallowed, which leaves the view partly built.
     */
    private fun setup() {
        try {
            initWindowMetrics()
            inflateLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the values the touch and scale logic works from (screenWidth, screenHeight, margins,
     * scaleRatio) out of fVParams fields as they stand. screenHeight is reduced by viewType.
     */
    private fun initWindowMetrics() {
        this.ctx = context
        windowManager = ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 获取屏幕尺寸
        viewType = fVParams!!.scrollSpeed
        screenWidth = fVParams!!.lineSpacing
        screenHeight = fVParams!!.fontSize - viewType

        marginLeft = fVParams!!.scrollDistance
        marginTop = fVParams!!.paddingTop
        picWidth = fVParams!!.textColor
        picHeight = fVParams!!.bgColor
        scaleRatio = fVParams!!.alpha
        marginRight = fVParams!!.marginRight
        marginBottom = fVParams!!.marginBottom
    }

    private fun inflateLayout() {
        val layoutInflater = LayoutInflater.from(context)
        viewBinding = FloatBottomSettingsBinding.inflate(layoutInflater, null, false)

        bindListeners(context, layoutInflater, viewBinding.root)
        val width = fVParams!!.width
        // scaleRatio acts as a height-to-width ratio: a width of 600 with a ratio of 0.5 gives a
        // height of 300. The height field is used only when the ratio is null.
        val height = if (scaleRatio != null) (width * scaleRatio!!).toInt() else fVParams!!.height

        applyContentSize(width, height)

        addView(viewBinding.root)
        // View.post on a view that is not yet attached is queued until it attaches, so
        // updateViewLayout runs only after this view has been added to the window.
        viewBinding.contentWrap.post {
            updateWindowSize(width, height)
        }
    }

    /**
     * Sizes only the inner contentWrap. The window itself is resized separately through
     * updateWindowSize, so callers do both.
     */
    private fun applyContentSize(widthPx: Int, heightPx: Int) {
        if (viewBinding.contentWrap != null) {
            val params = viewBinding.contentWrap.layoutParams as RelativeLayout.LayoutParams
            params.height = heightPx
            params.width = widthPx
            viewBinding.contentWrap.layoutParams = params
        }
    }

    /**
     * On DOWN it records the start point. On MOVE it starts a drag once the finger leaves the
     * touch slop. On UP it either counts a tap or ends the drag. It always returns true, so it
     * consumes every event it receives.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event ->
        val enable = clickEnabled
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                // getFVParams stores the window width in marginLeft and the height in marginTop.
                // The X offset is therefore screenWidth minus window width plus the touch X, and
                // the Y offset is half the free vertical space plus the touch Y.
                viewOffsetX = screenWidth.toFloat() - getFVParams().marginLeft + event.x
                viewOffsetY = (screenHeight.toFloat() - getFVParams().marginTop) / 2 + event.y
                touchedX = event.rawX
                touchedY = event.rawY
                touchX = touchedX
                touchY = touchedY
            }
            MotionEvent.ACTION_MOVE -> {
                touchX = event.rawX
                touchY = event.rawY
                // The first move past the slop only switches on dragging; the window starts
                // following from the next move.
                if (!isDragging) {
                    isDragging = !isTapGesture
                } else {
                    updateWindowPosition()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isTapGesture) {
                    // tapCount counts taps within one 200 ms window. The first tap schedules
                    // singleTapRunnable, and a second tap inside the window becomes a double tap
                    // instead.
                    tapCount++
                    if (tapCount == 1) {
                        // 单击或双击的第一次点击
                        lastTapTime = System.currentTimeMillis()
                        handler.removeCallbacks(singleTapRunnable) // 移除之前可能存在的延迟任务
                        handler.postDelayed(singleTapRunnable, 200) // 延迟处理单击事件
                        performClick() // 触发ClickableViewAccessibility的点击事件
                    } else if (tapCount == 2 && (System.currentTimeMillis() - lastTapTime) < 200) {
                        // 双击事件
                        scaleIndex++
                        handleScaleEvent()
                        // Resetting tapCount makes the still-pending singleTapRunnable skip
                        // onSingleTap. tapEnabled stays false for 1000 ms, which blocks single
                        // taps right after a scale change.
                        tapCount = 0 // 重置点击计数
                        tapEnabled = false
                        handler.removeCallbacks(enableTapRunnable)
                        handler.postDelayed(enableTapRunnable, 1000)
                        if (floatViewListener != null) {
                            floatViewListener!!.onDoubleTap()
                        }
                    }

                } else {

                    touchX = event.rawX
                    touchY = event.rawY
                    // Snaps to the nearer horizontal edge: with screenWidth 1080, a release at x
                    // 400 becomes 0 and one at x 700 becomes 1080, and then the window moves
                    // there.
                    touchX = if (touchX < screenWidth / 2) 0f else screenWidth.toFloat()

                    updateWindowPosition()
                    // 重置点击计数，以防干扰下次操作
                    floatViewListener?.onDragEnd()
                    tapCount = 0

                }

                isDragging = false
            }
        }
        true
    }

    /**
     * A gesture counts as a tap only while both axes stay within the system touch slop; with a
     * slop of 24, moves of 10 and 5 px qualify.
     */
    private val isTapGesture: Boolean
        get() {
            val touchSlop = ViewConfiguration.get(ctx!!).scaledTouchSlop
            val deltaX = Math.abs(touchedX - touchX)
            val deltaY = Math.abs(touchedY - touchY)
            return deltaX <= touchSlop && deltaY <= touchSlop
        }

    /**
     * Raw screen coordinates of the ACTION_DOWN point, which isTapGesture measures against.
     */
    private var touchedX: Float = 0f
    private var touchedY: Float = 0f
    private var clickEnabled = false


    private var scaleIndex: Int = 1
    /**
     * Bound to the main looper, so the tap runnables run on the UI thread, the same thread that
     * touches tapCount in the touch listener.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isDragging: Boolean = false

    /**
     * Runs 200 ms after the first tap. It fires onSingleTap only if no second tap arrived and taps
     * are enabled, then clears the count either way.
     */
    private val singleTapRunnable = Runnable {
        if (tapCount == 1 && tapEnabled) {
            // 确认这是一个单击事件
            if (floatViewListener != null) {
                floatViewListener!!.onSingleTap()
            }
        }
        tapCount = 0 // 重置点击计数
    }

    private var lastTapTime: Long = 0
    internal var tapCount: Int = 0

    internal var tapEnabled = true
    private val enableTapRunnable = Runnable {
        tapEnabled = true
    }

    /**
     * 设置悬浮视图监听器
     *
     * @param listener
     * 监听器
     */
    override fun setFloatViewListener(listener: FloatViewListener?) {
        floatViewListener = listener
    }

    /**
     * Window X grows as the finger moves left: viewOffsetX 500 with touchX 300 gives x 200. The
     * result is also kept in marginRight and marginBottom.
     */
    private fun updateWindowPosition() {
        val newX = (viewOffsetX - touchX).toInt()
        val newY = (touchY - viewOffsetY).toInt()
        marginRight = newX
        marginBottom = newY
        moveWindow(newX, newY)
    }

    /**
     * Both window updaters lock on this instance, and both do nothing when windowManager is null.
     */
    @Synchronized
    private fun updateWindowSize(width: Int, height: Int) {
        if (windowManager != null && context != null) {
            wLayoutParams!!.width = width
            wLayoutParams!!.height = height
            windowManager!!.updateViewLayout(this, wLayoutParams)
        }
    }

    @Synchronized
    private fun moveWindow(x: Int, y: Int) {
        if (windowManager != null && context != null) {
            wLayoutParams!!.x = x
            wLayoutParams!!.y = y
            windowManager!!.updateViewLayout(this, wLayoutParams)
        }
    }

    /**
     * Each pad, page and play control publishes a fixed command code by setting LiveData's value,
     * which must happen on the main thread, as click callbacks do.
     */
    private fun bindListeners(context: Context, layoutInflater: LayoutInflater, view: View) {
        viewBinding.ivHide.setOnClickListener {
            settingsListener?.onSettingsClick()
        }

        viewBinding.btnPadUp.setOnClickListener {
            val cmdItem = CmdItem("sob", null)
            ConnectionManager.cmdItemLiveData.value = cmdItem
        }
        viewBinding.btnPadDown.setOnClickListener {
            val cmdItem = CmdItem("sof", null)
            ConnectionManager.cmdItemLiveData.value = cmdItem
        }
        viewBinding.btnPadLeft.setOnClickListener {
            val cmdItem = CmdItem("spb", null)
            ConnectionManager.cmdItemLiveData.value = cmdItem
        }
        viewBinding.btnPadRight.setOnClickListener {
            val cmdItem = CmdItem("spf", null)
            ConnectionManager.cmdItemLiveData.value = cmdItem
        }
        viewBinding.btnPrevious.setOnClickListener {
            val cmdItem = CmdItem("swp", null)
            ConnectionManager.cmdItemLiveData.value = cmdItem
        }
        viewBinding.btnNext.setOnClickListener {
            val cmdItem = CmdItem("swn", null)
            ConnectionManager.cmdItemLiveData.value = cmdItem
        }
        // Checking the box sends "s" and unchecking it sends "p"; a programmatic change to
        // isChecked sends them too.
        viewBinding.cbPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val cmdItem = CmdItem("s", null)
                ConnectionManager.cmdItemLiveData.value = cmdItem
            } else {
                val cmdItem = CmdItem("p", null)
                ConnectionManager.cmdItemLiveData.value = cmdItem
            }

        }

        // Saved values are restored into the widgets before each change listener is attached, so
        // restoring them does not write preferences or notify settingsListener.
        val preferences = context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)
        val scrollMode = preferences.getString("KEY_SCROLL_MODE", "cont")
        // 滚动方式
        if(scrollMode == "stay") {
            viewBinding.viewCurLineColor.visibility = View.VISIBLE
            viewBinding.rgGroupMode.check(ResourceIds.ViewIds.rb_line_stay)
        }else{
            viewBinding.viewCurLineColor.visibility = View.GONE
            viewBinding.rgGroupMode.check(ResourceIds.ViewIds.rb_line_scroll)
        }
        viewBinding.rgGroupMode.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == ResourceIds.ViewIds.rb_line_stay) {
                viewBinding.viewCurLineColor.visibility = View.VISIBLE
                preferences.edit().apply {
                    putString("KEY_SCROLL_MODE", "stay")
                    apply()
                }
                settingsListener?.onScrollModeChanged("stay")
            }else {
                viewBinding.viewCurLineColor.visibility = View.GONE
                preferences.edit().apply {
                    putString("KEY_SCROLL_MODE", "cont")
                    apply()
                }
                settingsListener?.onScrollModeChanged("cont")
            }
        }
        // 滚动速度
        val speed = preferences.getInt("KEY_SPEED", 50)
        // Range 0–100 with a default of 50. SpeedSeekListener receives the preferences and this
        // view, so it handles saving and updating the label.
        viewBinding.sbSpeed.max = 100
        viewBinding.sbSpeed.progress = speed
        viewBinding.tvSpeed.text = "$speed%"
        viewBinding.sbSpeed.setOnSeekBarChangeListener(SpeedSeekListener(preferences, this))
        // 字体大小
        val fontSize = preferences.getInt("KEY_FONT_SIZE", 30)
        viewBinding.sbFontSize.max = 50
        // SeekBar.setMin exists only from API 26, so older devices keep a lower bound of 0 while
        // the stored default is still 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewBinding.sbFontSize.min = 10
        }
        viewBinding.sbFontSize.progress = fontSize
        viewBinding.tvFontSize.text = "$fontSize"
        viewBinding.sbFontSize.setOnSeekBarChangeListener(FontSizeSeekListener(preferences, this))
        // 背景透明度
        val bgTrans = preferences.getInt("KEY_BG_TRANS", 50)
        viewBinding.sbBgTrans.max = 100
        viewBinding.sbBgTrans.progress = bgTrans
        viewBinding.tvBgTrans.text = "$bgTrans%"
        viewBinding.sbBgTrans.setOnSeekBarChangeListener(BgTransSeekListener(preferences, this))

        // 字体颜色选择
        val colors = listOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA)
        val resource = ResourceIds.LayoutIds.item_gridview_color
        val fontColorAdapter = ColorGridViewAdapter(context, layoutInflater, resource, colors)
        val fontColor = preferences.getInt("KEY_TEXT_COLOR", Color.WHITE)
        // A saved colour that is not in the list leaves the adapter's own default selection in
        // place.
        val fontColorIndex = colors.indexOf(fontColor)
        if (fontColorIndex >= 0) {
            fontColorAdapter.selectedPosition = fontColorIndex
        }
        viewBinding.gvFontColor.adapter = fontColorAdapter
        viewBinding.gvFontColor.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (position != fontColorAdapter.selectedPosition) {
                fontColorAdapter.selectedPosition = position
                fontColorAdapter.notifyDataSetChanged()
                // 保存字体颜色
                preferences.edit().apply {
                    putInt("KEY_TEXT_COLOR", colors[position])
                    apply()
                }
                settingsListener?.onFontColorSelected(colors[position])
            }
        }
        // 当前行颜色选择
        val curLineColors = listOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA)
        val curLineResource = resource
        val curLineColorAdapter = ColorGridViewAdapter(context, layoutInflater, curLineResource, curLineColors)
        val curLineColor = preferences.getInt("KEY_CUR_LINE_COLOR", Color.YELLOW)
        val curLineColorIndex = curLineColors.indexOf(curLineColor)
        if (curLineColorIndex >= 0) {
            curLineColorAdapter.selectedPosition = curLineColorIndex
        }
        viewBinding.gvCurLineColor.adapter = curLineColorAdapter
        viewBinding.gvCurLineColor.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (position != curLineColorAdapter.selectedPosition) {
                curLineColorAdapter.selectedPosition = position
                curLineColorAdapter.notifyDataSetChanged()
                // 保存当前行颜色
                preferences.edit().apply {
                    putInt("KEY_CUR_LINE_COLOR", curLineColors[position])
                    apply()
                }
                settingsListener?.onCurLineColorSelected(colors[position])
            }
        }

        // 键盘设置
        viewBinding.tvHowKeyboard.setOnClickListener {
            floatViewListener?.onCommand("toHowKeyboard", null)
        }
        // Forwards the switch state as the string "true" or "false" through
        // floatViewListener.onCommand.
        viewBinding.swKeyboard.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                floatViewListener?.onCommand("swKeyboard", "true")
            } else {
                floatViewListener?.onCommand("swKeyboard", "false")

            }
        }
    }
    /**
     * Changing isChecked here fires the swKeyboard listener when the state actually changes, which
     * sends the swKeyboard command again.
     */
    fun setKeyboard(checked: Boolean) {
        viewBinding.swKeyboard.isChecked = checked
    }

    fun setRotateAngle(angle: Int) {
        viewBinding.rotateWrap.setAngle(angle)
    }

    fun setSettingsListener(listener: SettingsCallback?) {
        this.settingsListener = listener
    }

    private var scaleRatio: Float? = 1.0f

    /**
     * Picks a fraction of base by index: for a width with base 1080, index 0 gives 324, index 1
     * gives 432 and index 2 gives 540. Any other index gives 0.
     */
    fun computeScaledSize(isWidth: Boolean, base: Int, scaleIndex:Int):Int {
        val scaleRatio: Float = when (scaleIndex) {
            0 -> if (isWidth) 0.3f else 0.45f
            1 -> if (isWidth) 0.4f else 0.65f
            2 -> if (isWidth) 0.5f else 0.92f  // max width
            else -> 0f
        }
        return (base * scaleRatio).toInt()
    }

    /**
     * scaleIndex starts at 1 and is incremented before this runs, so double taps cycle through
     * indices 2, 0, 1 and so on. The height follows scaleRatio, with 1 used when it is null.
     */
    private fun handleScaleEvent() {
        val currentIndex = scaleIndex%3
        val width = computeScaledSize(true, screenWidth, currentIndex)
        val height = (width * (scaleRatio?:1f)).toInt()
        updateWindowSize(width, height)
        applyContentSize(width, height)
        TLog.debug(tag, "handleScaleEvent width=$width,height=$height")
    }

    /**
     * contentWrap reports a width of 0 until it has been laid out.
     */
    fun getContentViewWidth(): Int {
        return if (viewBinding.contentWrap != null) {
            viewBinding.contentWrap.width
        } else picWidth
        // 当contentView为空时，返回默认宽度
    }

    /**
     * Writes the current state into the shared params before returning them: content width, window
     * x and y into marginRight and marginBottom, and window width and height into marginLeft and
     * marginTop. The touch listener relies on that mapping.
     */
    override fun getFVParams(): FloatViewParams {
        fVParams!!.width = getContentViewWidth()
        fVParams!!.marginRight = this.wLayoutParams!!.x
        fVParams!!.marginBottom = this.wLayoutParams!!.y
        fVParams!!.marginLeft = this.wLayoutParams!!.width
        fVParams!!.marginTop = this.wLayoutParams!!.height
        return fVParams!!
    }

}
