/*
 * A floating toast overlay that inflates the float_toast layout into itself and is sized and
 * positioned through a WindowManager and the LayoutParams given at construction. Construction runs
 * loadParams, which copies the stored FloatViewParams into private fields, and then inflateView,
 * which binds the child views. Callers then set the text, colour, size and rotation, and a
 * non-zero rotation resizes the window from the stored params. getFVParams writes the current
 * content width and window geometry back into that same params object, and tapping the title view
 * forwards to the listener's onClose.
 */
package com.evroren.prompter.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evroren.prompter.R
import com.evroren.prompter.bean.FlashPara
import com.evroren.prompter.widget.RotateLayout

class FloatToastView : FrameLayout, FloatViewController {

    companion object {
        private fun onTitleClick(thisView: FloatToastView, view: View) {
            thisView.listener?.onClose()
        }
    }

    private val tag = FloatToastView::class.java.simpleName

    private lateinit var toastContentWrap: RelativeLayout
    private lateinit var toastRotateWrap: RotateLayout
    private lateinit var toastViewHide: View
    private lateinit var toastTvContent: TextView
    private var context: Context? = null
    private var windowManager: WindowManager? = null
    private var listener: FloatViewListener? = null

    private var startX: Int = 0
    private var startY: Int = 0
    private var leftMargin: Int = 0
    private var topMargin: Int = 0
    private var offsetWidth: Int = 0
    private var maxHeight: Int = 0
    private var minWidth: Int = 0
    private var paddingLeft: Int = 0
    private var paddingTop: Int = 0

    private var scale: Float? = null
    private var floatViewParams: FloatViewParams? = null
    private var layoutParams: WindowManager.LayoutParams? = null


    /**
     * Without params, loadParams fails at floatViewParams!!. init catches and prints that failure,
     * and inflateView is then skipped.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, fw: FloatViewParams?, layoutParams: WindowManager.LayoutParams?) : super(context!!) {
        floatViewParams = fw
        this.layoutParams = layoutParams
        this.init()
    }

    /**
     * Both steps share one try block, so an exception in loadParams also skips inflateView and
     * leaves the lateinit views unset.
     */
    private fun init() {
        try {
            loadParams()
            inflateView()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun bindViews(context: Context, inflater: LayoutInflater, view: View) {
        toastContentWrap = view.findViewById<View>(R.id.toast_content_wrap) as RelativeLayout
        toastRotateWrap = view.findViewById(R.id.toast_rotate_wrap)
        toastViewHide = view.findViewById(R.id.toast_view_title)
        toastViewHide.setOnClickListener {
            onTitleClick(
                this@FloatToastView,
                it
            )
        }
        toastTvContent = view.findViewById(R.id.toast_tv_content)
    }

    private fun loadParams() {

        // 初始化WindowManager
        context = getContext()
        windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatViewParams!!.let {
            leftMargin = it.scrollSpeed
            topMargin = it.lineSpacing
            offsetWidth = it.fontSize - leftMargin
            paddingLeft = it.scrollDistance
            paddingTop = it.paddingTop
            maxHeight = it.textColor
            minWidth = it.bgColor
            scale = it.alpha
            startX = it.marginRight
            startY = it.marginBottom
        }

    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.float_toast, null)
        val context = getContext()
        bindViews(context, inflater, view)
        addView(view)
    }

    /**
     * This is synchronized and is skipped when no WindowManager is held. It mutates the shared
     * layoutParams in place before passing them to updateViewLayout, so this view must already be
     * attached to that WindowManager.
     */
    @Synchronized
    private fun updateWindowSize(w_before: Int, h_before: Int) {

        if (windowManager != null && getContext() != null) {
            // LayoutParams定义WindowManager窗口的大小、位置、定位方式等属性
            layoutParams!!.let {
                it.width = w_before
                it.height = h_before
                windowManager!!.updateViewLayout(this, it)
            }
        }
    }

    fun getContentViewHeight(): Int {
        return toastContentWrap.height
    }

    fun getContentViewWidth(): Int {
        return toastContentWrap.width
    }

    override fun setFloatViewListener(listener: FloatViewListener?) {
        this.listener = listener
    }

    /**
     * Returns the constructor's params object itself, not a copy. The content width, the window x
     * and y, and the window width and height overwrite its width and margin fields, so any other
     * holder of the object sees the change.
     */
    override fun getFVParams(): FloatViewParams {
        var p = floatViewParams
        p!!.width = this.getContentViewWidth()
        p.marginRight = layoutParams!!.x
        p.marginBottom = layoutParams!!.y
        p.marginLeft = layoutParams!!.width
        p.marginTop = layoutParams!!.height

        return p
    }


    /**
     * A null colour or font size leaves the current value unchanged. setTextSize(Float) takes the
     * size in sp.
     */
    fun setPara(flashPara: FlashPara) {

        /** set appearance **/
        val co = flashPara.co
        co?.let {
            toastTvContent!!.setTextColor(it)
        }

        val fs = flashPara.fs
        fs?.let {
            toastTvContent!!.setTextSize(fs.toFloat())
        }

    }

    /**
     * Angle 0 only rotates the content. Any other angle also resets the window to the width and
     * height held in floatViewParams, whose width getFVParams overwrites.
     */
    fun setRotateAngle(i: Int) {
        toastRotateWrap.setAngle(i)
        if (i != 0) {
            var p = floatViewParams
            updateWindowSize(p!!.width, p!!.height)
        }
    }

    fun setText(str: String) {
        toastTvContent.text = str
    }

}
