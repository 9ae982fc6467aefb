/*
 * Shows a floating overlay that lists installed photo and video apps in a grid, and lets the user
 * open one, drag the window, tap it, or double-tap it to cycle through three sizes. Construction
 * copies window geometry from a FloatViewParams into fields. It then inflates the layout and drops
 * every hard-coded app whose icon cannot be resolved. Touches on the content area go through
 * onTouch, which uses the touch slop to tell taps from drags and moves or resizes the window
 * through WindowManager.updateViewLayout. Single tap, double tap, drag end and close are reported
 * to the FloatViewListener. Tap handling shares tapCount, lastTapTime and singleTapArmed with two
 * Runnables posted on a main-thread Handler.
 */
package com.evroren.prompter.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.evroren.framework.utils.AppUtils
import com.evroren.framework.utils.TLog
import com.evroren.framework.widget.NoScrollGridView
import com.evroren.prompter.ResourceIds
import com.evroren.prompter.adapter.AppGridViewAdapter
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.widget.RotateLayout
import appinfo.AppInfo
import appinfo.AppInfoHelper
import kotlin.math.abs

/**
 * 浮窗：展示可打开的拍摄类应用
 */
class FloatCaptureView : FrameLayout, FloatViewController {

    private val tag =
        FloatCaptureView::class.java.simpleName // 日志TAG 
    private var context: Context? = null
    private var windowManager: WindowManager? = null  //通过Window对象的名字，获取WindowManager对象，
    /**
     * Window params of this overlay; the update methods write into them and getFVParams reads them
     * back, always through !!.
     */
    private var layoutParams: WindowManager.LayoutParams? = null

    //触摸的坐标
    private var offsetX = 0f
    private var offsetY = 0f
    private var rawX = 0f
    private var rawY = 0f

    private var topInset = 0 //屏幕上偏移量
    private var screenWidth = 0 //屏幕宽度
    private var availableHeight = 0 //可用高度屏幕高度
    private var marginX = 0 //距离屏幕的X坐标
    private var marginY = 0 //距离屏幕的Y坐标
    private var anchorX = 0 //距离屏幕的X坐标
    private var anchorY = 0 //距离屏幕的Y坐标
    /**
     * Read from floatParams.alpha and used in handleScaleEvent as the height-to-width ratio,
     * falling back to 1.0 when null.
     */
    private var scale: Float? = 1.0f // 窗口缩放比例

    /**
     * Only ever incremented and reduced modulo 3 when used, so from 1 the double taps give modes
     * 2, 0, 1, 2 and so on.
     */
    private var scaleMode = 1 // 缩放模式

    private var listener: FloatViewListener? = null //回调

    //视图
    private lateinit var contentWrap: RelativeLayout // 主内容布局
    private lateinit var rotateWrap: RotateLayout // 旋转布局
    private lateinit var titleView: View
    private lateinit var gvApps: NoScrollGridView

    private var windowX = 0 //窗口的X坐标
    private var windowY = 0 //窗口的Y坐标

    private var floatParams: FloatViewParams? = null

    private var downRawX = 0f //手指按下的X坐标
    private var downRawY = 0f //手指按下的Y坐标

    private var dragging = false

    /**
     * 双击事件的上次事件
     */
    private var lastTapTime = 0L
    /**
     * 单击事件的计数
     */
    private var tapCount = 0

    private val handler = Handler(Looper.getMainLooper())

    private val touchListener = OnTouchListener {view, event ->
        onTouch(view, event)
    }

    /**
     * Runs 200 ms after a first tap. A single tap is reported only if no second tap was counted
     * and single taps are armed; tapCount is reset either way.
     */
    private val tapResetRunnable = Runnable {
        if (tapCount == 1 && singleTapArmed) {
            listener?.onSingleTap()
        }
        tapCount = 0
    }

    // 防止双击事件两次发送
    private var singleTapArmed = true

    /**
     * Posted 1000 ms after a double tap, so single taps stay suppressed for that second.
     */
    private val restoreRunnable = Runnable {
        singleTapArmed = true
    }

    private var touchHandled = false

    /**
     * With this constructor floatParams stays null, so loadParams throws on its first !! and
     * setup's catch leaves the view without inflated content.
     */
    constructor(context: Context?) : super(context!!) {
        setup()
    }

    constructor(context: Context?, params: FloatViewParams?, layoutParams: WindowManager.LayoutParams?) :
            super(context!!) {
        floatParams = params
        this.layoutParams = layoutParams
        setup()
    }

    /**
     * loadParams must run first because inflation reads floatParams. Any exception is printed
     * rather than rethrown.
     */
    private fun setup() {
        try {
            loadParams()
            inflateFloatView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadParams() {
        this.context = getContext()
        windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Values are copied slot by slot as shown. availableHeight is the value in fontSize minus
        // the top inset, for example 2400 - 80 = 2320.
        topInset = floatParams!!.scrollSpeed
        screenWidth = floatParams!!.lineSpacing
        availableHeight = floatParams!!.fontSize - topInset
        anchorX = floatParams!!.scrollDistance
        anchorY = floatParams!!.paddingTop
        marginX = floatParams!!.textColor
        marginY = floatParams!!.bgColor
        scale = floatParams!!.alpha


        //初始化窗口的初始位置
        windowX = floatParams!!.marginRight
        windowY = floatParams!!.marginBottom
    }

    private fun inflateFloatView() {

        val inflater = LayoutInflater.from(getContext())
        // Inflated without a parent and then added as this FrameLayout's only child.
        val view = inflater.inflate(ResourceIds.LayoutIds.float_capture_apps, null)
        bindViews(getContext(), inflater,view)
        val width = floatParams!!.width.toFloat()
        val height = scale?.toFloat() ?: floatParams!!.height.toFloat()
        addView(view)
    }

    private fun bindViews(context: Context, inflater: LayoutInflater, view: View) {
        contentWrap = view.findViewById(ResourceIds.ViewIds.content_wrap)
        contentWrap.setOnTouchListener(touchListener)
        rotateWrap = view.findViewById(ResourceIds.ViewIds.rotate_wrap)
        titleView = view.findViewById(ResourceIds.ViewIds.view_title)
        titleView.setOnClickListener { onTitleClick(it) }
        gvApps = view.findViewById(ResourceIds.ViewIds.gv_apps)
        // The first entry has no package name and stands for whatever app handles
        // MediaStore.ACTION_IMAGE_CAPTURE; every other entry is matched by package.
        val list = mutableListOf<AppInfo>()
        list.add(AppInfo(name = "相机"))
        list.add(AppInfo(name = "抖音", packageName = "com.ss.android.ugc.aweme"))
        list.add(AppInfo(name = "快手", packageName = "com.smile.gifmaker"))
        list.add(AppInfo(name = "剪映", packageName = "com.lemon.lv"))
        list.add(AppInfo(name = "快影", packageName = "com.kwai.videoeditor"))
        list.add(AppInfo(name = "快剪辑", packageName = "com.qihoo.qeditor"))
        list.add(AppInfo(name = "微博", packageName = "com.sina.weibo"))
        list.add(AppInfo(name = "微视", packageName = "com.tencent.weishi"))
        list.add(AppInfo(name = "美拍", packageName = "com.meitu.meipaimv"))
        list.add(AppInfo(name = "抖音火山版", packageName = "com.ss.android.ugc.live"))
        list.add(AppInfo(name = "西瓜视频", packageName = "com.ss.android.article.video"))
        list.add(AppInfo(name = "今日头条", packageName = "com.ss.android.article.news"))
        list.add(AppInfo(name = "秒拍", packageName = "com.yixia.videoeditor"))
        AppState.system.logEvent(context, "KEY_PRIVACY_LOG_APP_LIST")
        // An explicit iterator lets entries be removed while walking. An entry goes when no icon
        // resolves for its action or package, so the grid shows only launchable apps.
        val iter = list.iterator()
        while (iter.hasNext()) {
            val appInfo = iter.next()
            if (appInfo.name == "相机") {
                val pm = AppInfoHelper(getContext()).getLabelForAction(MediaStore.ACTION_IMAGE_CAPTURE)
                val bitmap = AppInfoHelper(getContext()).getIconForAction(MediaStore.ACTION_IMAGE_CAPTURE)
                if (bitmap != null) {
                    appInfo.icon = bitmap
                    appInfo.label = pm
                    TLog.verbose(tag,"pm is ${pm}")
                } else {
                    iter.remove()
                }
            } else {
                appInfo.packageName?.let {
                    val icon = AppInfoHelper(getContext()).getIconForPackage(it)
                    if (icon != null) {
                        appInfo.icon = icon
                    } else {
                        iter.remove()
                    }
                }
            }
        }
        // The adapter receives the filtered list, so grid positions match the indices used in
        // onAppItemClick.
        val gvAppsAdapter =
            AppGridViewAdapter(
                context,
                inflater, ResourceIds.LayoutIds.item_app_info,
                list
            )
        gvApps.adapter = gvAppsAdapter
        gvApps.setOnItemClickListener { parent, view, position, id ->
            onAppItemClick(parent, view, position, id)
        }
    }

    private fun onTitleClick(view: View) {
        listener?.onClose()
    }

    /**
     * After launching, or when the item is null, the overlay asks the listener to close.
     */
    private fun onAppItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = gvApps.adapter.getItem(position) as AppInfo?
        if (item != null) {
            if (item.name == "相机") {
                val appInfoHelper = AppInfoHelper(getContext())
                appInfoHelper.openCamera(getContext())
            } else {
                // Every non-camera entry in the list carries a package name, so the !! holds for
                // items coming from the grid.
                AppUtils.launchApp(getContext(), item.packageName!!)
            }
        }
        listener?.onClose()
    }

    /**
     * Compares the down point with the latest raw point per axis. For example, with a slop of 16
     * px a 10 px wobble still counts as a tap.
     */
    private fun isTapWithinSlop(): Boolean {
        val slop = ViewConfiguration.get(context!!).scaledTouchSlop
        return abs(downRawX - rawX) <= slop && abs(downRawY - rawY) <= slop
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        val lastHandled = touchHandled
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                // Calling getFVParams also rewrites floatParams's width and margins from the
                // current window. Here marginLeft is the window width, so offsetX = screenWidth -
                // windowWidth + touch x, and a later drag sets x = offsetX - rawX.
                offsetX = screenWidth.toFloat() - getFVParams().marginLeft + event.x
                // Here marginTop is the window height. For example, (2320 - 600) / 2 + 20 = 880,
                // so a finger at rawY 1000 gives y = 120.
                offsetY = (availableHeight.toFloat() - getFVParams().marginTop) / 2 + event.y
                downRawX = event.rawX
                downRawY = event.rawY
                rawX = event.rawX
                rawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                rawX = event.rawX
                rawY = event.rawY
                // The move that first leaves the slop only starts the drag; repositioning begins
                // with the next move.
                if (!dragging) {
                    dragging = !isTapWithinSlop()
                } else {
                    updateDragPosition()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isTapWithinSlop()) {
                    tapCount += 1
                    // On the first tap, a reset is scheduled for 200 ms later, replacing any
                    // pending one, and the click is dispatched.
                    if (tapCount == 1) {
                        lastTapTime = System.currentTimeMillis()
                        handler.removeCallbacks(tapResetRunnable)
                        handler.postDelayed(tapResetRunnable, 200L)
                        performClick()
                    } else if (tapCount == 2) {
                        // A second tap counts as a double tap only within 200 ms of the first; the
                        // reset Runnable still fires later but finds tapCount at 0.
                        if (System.currentTimeMillis() - lastTapTime < 200L) {
                            // 双击事件
                            scaleMode++
                            handleScaleEvent()
                            tapCount = 0
                            singleTapArmed = false
                            handler.removeCallbacks(restoreRunnable)
                            handler.postDelayed(restoreRunnable, 1000L)
                            listener?.onDoubleTap()
                        }
                    }
                } else {
                    rawX = event.rawX
                    rawY = event.rawY
                    // On release after a drag, the window snaps to a screen edge. With a width of
                    // 1080 the midpoint is 540, so a release at rawX 500 gives rawX 0 and x =
                    // offsetX.
                    rawX = if (rawX < screenWidth / 2) {
                        0f
                    } else {
                        screenWidth.toFloat()
                    }
                    updateDragPosition()
                    listener?.onDragEnd()
                    tapCount = 0
                }
                dragging = false
            }
        }
        return true
    }

    /**
     * 计算view的显示大小
     * @param isWidth true计算width，false计算height
     * @param sw 屏幕对应的宽度
     * @param scaleMode 缩放模式，0-小，1-中，2-大
     * @return 计算结果
     */
    fun computeScaledSize(isWidth: Boolean, sw: Int, scaleMode: Int): Int {
        // The factor depends on mode and axis. For example, mode 1 on a 1080-wide screen gives a
        // width of 432; any mode outside 0 to 2 returns 0.
        var scale: Float
            when (scaleMode) {
                0 -> { //小
                    scale = if (isWidth) {
                        0.3f
                    } else {
                        0.45f
                    }
                }
                1 -> { //中
                    scale = if (isWidth) {
                        0.4f
                    } else {
                        0.65f
                    }
                }
                2 -> { //大
                    scale = if (isWidth) {
                        0.5f
                    } else {
                        0.92f
                    }
                }
                else -> return 0
            }
        return (sw * scale).toInt()
    }

    /**
     * 设置主内容的大小
     * @param scaleWidth 宽
     * @param scaleHeight 高
     */
    private fun setContentSize(scaleWidth : Int, scaleHeight : Int) {
        // The cast requires contentWrap to sit inside a RelativeLayout in the inflated layout.
        val lp = contentWrap.layoutParams as RelativeLayout.LayoutParams
        lp.height = scaleHeight
        lp.width = scaleWidth
        contentWrap.layoutParams = lp
    }

    private fun handleScaleEvent() {
        // 计算缩放比例
        val scaleMode = scaleMode % 3 // 共有三种比例
        val sw: Int = screenWidth// 屏幕宽度
        var sh: Int = screenWidth
        val scaleWidth = computeScaledSize(true, sw, scaleMode)
        // The height follows the width and scale, for example 432 × 1.5 = 648, so only the width
        // depends on the size mode.
        sh = (scaleWidth * (scale ?: 1.0f)).toInt()
        // The window is resized before the content so the content has room once laid out.
        updateWindowSize( scaleWidth, sh)
        setContentSize(scaleWidth, sh)
        TLog.debug(tag, "handleScaleEvent width=$scaleWidth,height=$sh")
    }

    /**
     * 更新windows的位置，根据x和y计算新的lp并刷新窗口
     */
    private fun updateDragPosition() {
        // The position is kept in windowX/windowY as well as pushed to the window.
        val x = (offsetX - rawX).toInt()
        val y = (rawY - offsetY).toInt()
        windowX = x
        windowY = y
        updateWindowPosition(x, y)
    }

    /**
     * 更新窗口的大小
     * @param width 宽度
     * @param height 高度
     */
    @Synchronized
    private fun updateWindowSize(width: Int, height: Int) {
        // Both update methods silently do nothing without a WindowManager; layoutParams itself is
        // not checked.
        if (windowManager == null || getContext() == null) {
            return
        }
        layoutParams!!.width = width
        layoutParams!!.height = height
        windowManager!!.updateViewLayout(this, layoutParams)
    }

    /**
     * 更新窗口的位置
     * @param x 窗口的X坐标
     * @param y 窗口的Y坐标
     */
    @Synchronized
    private fun updateWindowPosition(x: Int, y: Int) {
        if (windowManager == null || getContext() == null) {
            return
        }
        layoutParams!!.x = x
        layoutParams!!.y = y
        windowManager!!.updateViewLayout(this, layoutParams)
    }

    fun getContentViewWidth(): Int {
        return contentWrap.width
    }

    fun getContentViewHeight(): Int {
        return contentWrap.height
    }

    /**
     * Mutates and returns the same floatParams object. width becomes the content view's current
     * width, marginRight/marginBottom the window position, and marginLeft/marginTop the window
     * size, which onTouch relies on.
     */
    override fun getFVParams(): FloatViewParams {
        return floatParams!!.apply {
            width = getContentViewWidth()
            marginRight = layoutParams!!.x
            marginBottom = layoutParams!!.y
            marginLeft = layoutParams!!.width
            marginTop = layoutParams!!.height
        }
    }

    /**
     * A non-zero angle resizes the window to floatParams width and height, where width was last
     * set by getFVParams to the content width; angle 0 only rotates.
     */
    fun setRotateAngle(rotateAngle: Int, ) {
        rotateWrap.setAngle(rotateAngle)
        if (rotateAngle != 0) {
            val content_width = floatParams!!.width
            val content_height = floatParams!!.height
            updateWindowSize(content_width, content_height)
        }
    }

    /**
     * May be null; every callback is invoked through a safe call.
     */
    override fun setFloatViewListener(listener: FloatViewListener?) {
        this.listener = listener
    }

}
