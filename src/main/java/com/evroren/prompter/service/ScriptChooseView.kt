/*
 * Shows a floating panel where the user picks a tag, then a script under that tag, from paged
 * lists, and lets the user drag, dock and resize the panel by touch. Construction copies a
 * FloatViewParams into local fields, inflates the layout and starts the tag list. Clicking a tag
 * builds the script list and raises tabIndex, and updateTabView uses tabIndex to choose which list
 * is visible. Each list keeps one inflated binding and one coroutine Job, which is cancelled
 * before a new load and again in cancelLoads; touch events move the window through updatePosition,
 * and double taps step through three widths.
 */
package com.evroren.prompter.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseRvFragmentBinding
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.framework.ui.uiutils.PagingHelper
import com.evroren.framework.utils.TLog
import com.evroren.prompter.adapter.OfficialAdapter
import com.evroren.prompter.adapter.ScriptAdapter
import com.evroren.prompter.adapter.ScriptTagAdapter
import com.evroren.prompter.bean.OfficialItem
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.bean.ScriptTagItem
import com.evroren.prompter.databinding.FloatScriptChooseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs

class ScriptChooseView : FrameLayout, FloatViewController {
    private val TAG = ScriptChooseView::class.java.simpleName

    private lateinit var viewBinding: FloatScriptChooseBinding

    /**
     * 0 shows the tag list and 1 the script list; updateTabView treats every value other than 1
     * like 0.
     */
    private var tabIndex = 0

    private var tagListViewBinding: BaseRvFragmentBinding? = null
    private var tagJob: Job? = null

    private var officialListViewBinding: BaseRvFragmentBinding? = null
    private var officialJob: Job? = null

    private var scriptListViewBinding: BaseRvFragmentBinding? = null
    private var scriptJob: Job? = null

    internal val scriptAdapter = ScriptAdapter()
    internal val officialAdapter = OfficialAdapter()
    internal val tagAdapter = ScriptTagAdapter()

    /**
     * Filled from params.lineSpacing in loadParams and used as the horizontal extent for docking
     * and for the scale widths.
     */
    private var screenWidth = 0

    /**
     * Set to params.fontSize minus params.scrollSpeed and used to centre the vertical drag offset.
     */
    private var availableHeight = 0

    private var contentPaddingTop = 0

    private var isAttached = false

    // 触摸事件相关变量
    private var isDragging = false
    private var lastTapTime = 0L
    private var tapCount = 0
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * Set on ACTION_DOWN so that moveWindow can turn later raw finger positions into window x and
     * y without the window jumping.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    private var posX = 0
    private var posY = 0

    /**
     * Returns true, so every event is consumed. A press that stays within touch slop counts as a
     * tap, and one that leaves it becomes a drag that moves the window on each move and docks it
     * on release.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 初始化触摸状态
                isDragging = false
                // 记录触摸起始点
                touchOffsetX = screenWidth.toFloat() - getFVParams().marginLeft + event.x
                // getFVParams refreshes params first, so marginLeft here is the current window
                // width and marginTop is the window height. Example: screenWidth 1000, window
                // width 400 and event.x 50 give an offset of 650.
                touchOffsetY = (availableHeight.toFloat() - getFVParams().marginTop) / 2 + event.y
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = downRawX
                lastRawY = downRawY
            }

            MotionEvent.ACTION_MOVE -> {
                // 只有当移动距离超过触摸阈值时，才允许拖动
                lastRawX = event.rawX
                lastRawY = event.rawY
                if (!isDragging) {
                    // Once the finger passes touch slop, dragging stays on until ACTION_UP, even
                    // if the finger returns near the start point.
                    isDragging = !isWithinTouchSlop()
                } else {
                    moveWindow()
                }
            }

            MotionEvent.ACTION_UP -> {
                // Compares the down point with the last recorded move, so a press with no
                // ACTION_MOVE counts as a tap.
                if (isWithinTouchSlop()) {
                    // 如果触摸移动距离小于触摸阈值，则认为是一次点击事件
                    tapCount++
                    if (tapCount == 1) {
                        lastTapTime = System.currentTimeMillis()
                        mainHandler.removeCallbacks(tapRunnable)
                        // The single-tap callback waits 200 ms. A second tap within that time
                        // resets tapCount to 0, so tapRunnable then finds tapCount not equal to 1
                        // and does nothing.
                        mainHandler.postDelayed(tapRunnable, 200)
                        performClick()
                    } else if (tapCount == 2 && System.currentTimeMillis() - lastTapTime < 200) {
                        // double tap
                        scaleIndex++
                        handleScaleEvent()
                        tapCount = 0
                        // 暂时禁用单击回调
                        singleTapEnabled = false
                        // For 1000 ms after a double tap, taps are still counted, but tapRunnable
                        // will not report onSingleTap.
                        mainHandler.removeCallbacks(enableSingleTapRunnable)
                        mainHandler.postDelayed(enableSingleTapRunnable, 1000)
                        if (listener != null) {
                            listener!!.onDoubleTap()
                        }
                    }
                } else {
                    // 根据触点位置停靠到屏幕左侧或右侧
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    // Docks to the nearer edge. With screenWidth 1000 and an offset of 650, a
                    // release at x 300 gives window x 650, and a release at x 700 gives 650 minus
                    // 1000, that is -350.
                    lastRawX = if (lastRawX < screenWidth / 2) 0f else screenWidth.toFloat()
                    moveWindow()
                    if (listener != null) {
                        listener!!.onDragEnd()
                    }
                    // A drag ends any tap sequence in progress.
                    tapCount = 0
                }
                isDragging = false
            }
        }
        true
    }

    private val tapRunnable = Runnable {
        // 只有当singleTapEnabled为true且tapCount == 1且listener不为null时，才触发单击回调
        if (tapCount == 1 && singleTapEnabled && listener != null) {
            // 触发回调
            listener!!.onSingleTap()
        }
        // Always clears the count, whether or not the callback fired, so the next press starts a
        // new sequence.
        tapCount = 0
    }

    private var singleTapEnabled = true

    // 创建一个新的Runnable，用于将singleTapEnabled设置为true
    private val enableSingleTapRunnable = Runnable {
        singleTapEnabled = true
    }

    private var windowContext: Context? = null
    private var windowManager: WindowManager? = null

    // 用于发送延时任务的handler
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private var contentWidth = 0
    private var bgColor = 0
    private var scrollSpeed = 0
    private var scrollDistance = 0

    private var params: FloatViewParams? = null

    // 悬浮窗
    private var windowParams: WindowManager.LayoutParams? = null

    /**
     * Starts at 1, so the first double tap moves to step 2; the steps cycle 0, 1, 2 through
     * scaleIndex % 3.
     */
    private var scaleIndex = 1

    constructor(context: Context?) : super(context!!) {
        setup()
    }

    constructor(context: Context?, params: FloatViewParams?, layoutParams: WindowManager.LayoutParams?) : super(
        context!!
    ) {
        this.params = params
        this.windowParams = layoutParams
        setup()
    }

    /**
     * Errors from reading params or inflating the layout are printed and swallowed, so
     * construction itself does not fail.
     */
    private fun setup() {
        try {
            loadParams()
            initView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run before initView, which reads params and scaleRatio. Several fields take their
     * values from params fields with other names: screenWidth from lineSpacing, contentWidth from
     * textColor and scaleRatio from alpha. The rest of the class uses only the local names.
     */
    private fun loadParams() {
        windowContext = context
        windowManager = windowContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        scrollSpeed = params!!.scrollSpeed
        screenWidth = params!!.lineSpacing
        // Example: fontSize 2000 and scrollSpeed 100 give availableHeight 1900.
        availableHeight = params!!.fontSize - scrollSpeed
        scrollDistance = params!!.scrollDistance
        contentPaddingTop = params!!.paddingTop
        contentWidth = params!!.textColor
        bgColor = params!!.bgColor
        scaleRatio = params!!.alpha
        posX = params!!.marginRight
        posY = params!!.marginBottom
    }

    internal var listener: FloatViewListener? = null

    private var scaleRatio: Float? = 1f

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        this.viewBinding = FloatScriptChooseBinding.inflate(inflater, null, false)
        setupContent(context, inflater, this.viewBinding.root)
        val sizeWidth = params!!.width
        // Height follows width through scaleRatio, so width 400 and ratio 0.5 give 200.
        // params.height is used only when scaleRatio is null.
        val sizeHeight = if(scaleRatio != null) (sizeWidth * scaleRatio!!).toInt() else params!!.height
        updateContentSize(sizeWidth, sizeHeight)
        this.addView(this.viewBinding.root)
        // View.post runs the window resize after the view is attached, because updateViewLayout
        // needs a view the WindowManager already holds. The inner content is sized at once.
        this.viewBinding.contentWrap.post { updateSize(sizeWidth, sizeHeight) }
    }

    private fun setupContent(mContext: Context, inflater: LayoutInflater, view: View) {
        viewBinding.ivHide.setOnClickListener {
            listener?.onClose()
        }
        viewBinding.ivBack.setOnClickListener {
            // Clamped at 0, so pressing back on the tag list keeps the tag list shown.
            --tabIndex
            if (tabIndex < 0) {
                tabIndex = 0
            }
            updateTabView()
        }
        viewBinding.viewContainer.removeAllViews()
        viewBinding.tvTitle.text = "选择标签"
        setupTagList(inflater, null)
    }

    /**
     * The official list is hidden in both branches, so this method only ever shows the tag list or
     * the script list.
     */
    private fun updateTabView() {
        if (tabIndex == 1) {
            viewBinding.tvTitle.text = "选择文案/话术"
            officialListViewBinding?.root?.visibility = View.GONE
            tagListViewBinding?.root?.visibility = View.GONE
            scriptListViewBinding?.root?.visibility = View.VISIBLE
        } else {
            viewBinding.tvTitle.text = "选择标签"
            officialListViewBinding?.root?.visibility = View.GONE
            tagListViewBinding?.root?.visibility = View.VISIBLE
            scriptListViewBinding?.root?.visibility = View.GONE
        }
    }


    private fun requestOfficialData() {
        // Cancelling first keeps one collector per list, and collectLatest also drops work for an
        // older PagingData when a newer one arrives.
        officialJob?.cancel()
        // GlobalScope is not tied to this view, so the job keeps running until it is cancelled
        // here or in cancelLoads.
        officialJob = GlobalScope.launch(Dispatchers.Main) {
            officialPagingFlow()
                .collectLatest(OfficialDataCollector(this@ScriptChooseView))
        }
    }

    /**
     * Loads pages of 100 items, with an initial load of 100 and no placeholders; the tag and
     * script flows use the same config.
     */
    private fun officialPagingFlow(): Flow<PagingData<OfficialItem>> {
        return Pager(
            PagingConfig(100, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = OfficialPagerFactory
        ).flow
    }

    private fun requestScriptData(tagId: String?, keyword: String?) {
        scriptJob?.cancel()
        scriptJob = GlobalScope.launch(Dispatchers.Main) {
            scriptPagingFlow(tagId, keyword)
                .collectLatest(ScriptDataCollector(this@ScriptChooseView))
        }
    }

    private fun scriptPagingFlow(tagId: String?, keyword: String?): Flow<PagingData<ScriptItem>> {
        return Pager(
            PagingConfig(100, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = ScriptPagerFactory(tagId, keyword)
        ).flow
    }

    /**
     * The binding is inflated and added to viewContainer only once. Later calls rebind the same
     * RecyclerView and restart the load with the new tag and keyword.
     */
    private fun setupScriptList(inflater: LayoutInflater, tagId: String?, keyword: String?) {
        if (scriptListViewBinding == null) {
            scriptListViewBinding = BaseRvFragmentBinding.inflate(inflater, null, false)
            viewBinding.viewContainer.addView(scriptListViewBinding!!.root)
        }
        PagingHelper.bind(
            GlobalScope,
            scriptAdapter as PagingClickAdapter<Any, RecyclerView.ViewHolder>,
            scriptListViewBinding!!.recyclerView,
            scriptListViewBinding!!.swipeRefreshLayout,
            scriptListViewBinding!!.viewState
        )
        // Both handlers are replaced on every call, so they always carry the most recent tagId.
        scriptAdapter.setItemClickListener(ChooseItemAction(tagId, this))
        scriptAdapter.setChildClickListener(ChooseButtonAction(tagId, this))
        requestScriptData(tagId, keyword)
    }

    private fun setupOfficialList(inflater: LayoutInflater) {
        if (officialListViewBinding == null) {
            officialListViewBinding = BaseRvFragmentBinding.inflate(inflater, null, false)
            viewBinding.viewContainer.addView(officialListViewBinding!!.root)
        }
        PagingHelper.bind(
            GlobalScope,
            officialAdapter as PagingClickAdapter<Any, RecyclerView.ViewHolder>,
            officialListViewBinding!!.recyclerView,
            officialListViewBinding!!.swipeRefreshLayout,
            officialListViewBinding!!.viewState
        )
        // The clicked item's user_id becomes the keyword for the tag list, and a null item is
        // ignored.
        officialAdapter.setItemClickListener { adapter, _, position ->
            val item = adapter.getItemAt(position) as OfficialItem?
            if (item == null) return@setItemClickListener
            setupTagList(inflater, item.user_id)
            ++tabIndex
            updateTabView()
        }
        requestOfficialData()
    }


    private fun requestTagData(keyword: String?) {
        tagJob?.cancel()
        tagJob = GlobalScope.launch(Dispatchers.Main) {
            tagPagingFlow(keyword)
                .collectLatest(TagDataCollector(this@ScriptChooseView))
        }
    }

    private fun tagPagingFlow(keyword: String?): Flow<PagingData<ScriptTagItem>> {
        return Pager(
            PagingConfig(100, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = TagPagerFactory(keyword)
        ).flow
    }

    /** Stops the lists' collectors once the manager drops this view; a kept view goes on loading. */
    fun cancelLoads() {
        tagJob?.cancel()
        officialJob?.cancel()
        scriptJob?.cancel()
    }

    /**
     * Called from setupContent with a null keyword and from the official list with a user id. The
     * keyword is passed on to the script list when a tag is clicked.
     */
    private fun setupTagList(inflater: LayoutInflater, keyword: String?) {
        if (tagListViewBinding == null) {
            tagListViewBinding = BaseRvFragmentBinding.inflate(inflater, null, false)
            viewBinding.viewContainer.addView(tagListViewBinding!!.root)
        }
        PagingHelper.bind(
            GlobalScope,
            tagAdapter as PagingClickAdapter<Any, RecyclerView.ViewHolder>,
            tagListViewBinding!!.recyclerView,
            tagListViewBinding!!.swipeRefreshLayout,
            tagListViewBinding!!.viewState
        )
        tagAdapter.setItemClickListener { adapter, _, position ->
            val item = adapter.getItemAt(position) as ScriptTagItem?
            if (item == null) return@setItemClickListener
            // Builds the script list before raising tabIndex, so its binding exists when
            // updateTabView makes it visible.
            setupScriptList(inflater, item.tag_id, keyword)
            ++tabIndex
            updateTabView()
        }
        requestTagData(keyword)
    }

    /**
     * Always uses the smaller ratios, because isPx is true. Example: screenWidth 1000 and
     * scaleIndex 2 give width 500, and with scaleRatio 0.5 the height is 250. Both the window and
     * the inner content are resized, so the two stay equal.
     */
    private fun handleScaleEvent() {
        val width = calculateSize(true, screenWidth, scaleIndex % 3)
        val newHeight = (width * (scaleRatio ?: 1f)).toInt()
        updateSize(width, newHeight)
        updateContentSize(width, newHeight)
        TLog.debug(TAG, "handleScaleEvent width=$width,height=$newHeight")
    }

    /**
     * 按缩放档位计算宽度
     *
     * @param isPx      为true时使用较小的比例
     * @param screenWidth    屏幕宽度
     * @param index     缩放档位
     * @return 宽度
     */
    fun calculateSize(isPx: Boolean, screenWidth: Int, index: Int): Int {
        // Example with screenWidth 1000: index 0 gives 300 or 450, index 1 gives 400 or 650, and
        // index 2 gives 500 or 920, depending on isPx.
        when (index) {
            0 -> return if (isPx) {
                (screenWidth * 0.3f).toInt()
            } else {
                (screenWidth * 0.45f).toInt()
            }

            1 -> return if (isPx) {
                (screenWidth * 0.4f).toInt()
            } else {
                (screenWidth * 0.65f).toInt()
            }

            2 -> return if (isPx) {
                (screenWidth * 0.5f).toInt()
            } else {
                (screenWidth * 0.92f).toInt()
            }

            else -> {}
        }
        // Any index outside 0 to 2, including a negative one, yields 0.
        return 0
    }

    /**
     * updateSize and updatePosition both lock on this view, so one window update finishes before
     * the other changes windowParams.
     */
    @Synchronized
    private fun updateSize(width: Int, height: Int) {
        if (windowManager == null || context == null) {
            return
        }
        windowParams!!.width = width
        windowParams!!.height = height
        windowManager!!.updateViewLayout(this, windowParams)
    }

    private fun updateContentSize(width: Int, height: Int) {
        if (viewBinding.contentWrap != null) {
            // The cast requires contentWrap to sit in a RelativeLayout. Assigning layoutParams
            // again makes the new size take effect.
            val rl = viewBinding.contentWrap.layoutParams as RelativeLayout.LayoutParams
            rl.height = height
            rl.width = width
            viewBinding.contentWrap.layoutParams = rl
        }
    }

    @Synchronized
    private fun updatePosition(x: Int, y: Int) {
        if (windowManager == null || context == null) {
            return
        }
        windowParams!!.x = x
        windowParams!!.y = y
        windowManager!!.updateViewLayout(this, windowParams)
    }

    /**
     * Reads the laid-out width of contentWrap, which is 0 before the first layout pass;
     * contentWidth is used only if contentWrap is null.
     */
    val contentViewWidth: Int
        get() {
            val width = if (viewBinding.contentWrap != null) viewBinding.contentWrap.width else contentWidth
            return width
        }

    /**
     * Writes the current window state back into params before returning it, so callers get the
     * live size and position. Window width goes into marginLeft, height into marginTop, x into
     * marginRight and y into marginBottom, and the touch handler relies on this mapping.
     */
    override fun getFVParams(): FloatViewParams {
        params!!.width = this.contentViewWidth
        params!!.marginRight = windowParams!!.x
        params!!.marginBottom = windowParams!!.y
        params!!.marginLeft = windowParams!!.width
        params!!.marginTop = windowParams!!.height
        return params!!
    }

    private var isTouchLocked = false

    override fun setFloatViewListener(listener: FloatViewListener?) {
        this.listener = listener
    }

    fun setRotateAngle(angle: Int) {
        viewBinding.rotateWrap.setAngle(angle)
    }

    /**
     * 判断是否在触摸阈值内
     */
    private fun isWithinTouchSlop(): Boolean {
        // The touch slop comes from the window context and is scaled for screen density.
        val configuration = ViewConfiguration.get(windowContext!!)
        val touchSlop = configuration.scaledTouchSlop
        // Both axes must stay within slop, inclusive. Moving past it on either axis makes the
        // gesture a drag.
        return (abs(downRawX - lastRawX) <= touchSlop &&
                abs(downRawY - lastRawY) <= touchSlop)
    }

    private fun moveWindow() {
        // x grows as the finger moves left, and y grows as it moves down. Example: an offset of
        // 650 and a finger at 500 give x 150.
        val newX = (touchOffsetX - lastRawX).toInt()
        val newY = (lastRawY - touchOffsetY).toInt()
        posX = newX
        posY = newY
        updatePosition(newX, newY)
    }

}
