/*
 * Shows a web page in a full-screen PopupWindow over a host activity window. Two buttons report
 * true or false to an optional callback and then dismiss the popup. Construction inflates the
 * layout, looks up its views, wires the buttons, configures the WebView and loads the URL, and
 * only then creates the PopupWindow and its listeners. Showing through showAtLocation dims the
 * host window, and dismissal undoes the dim and tears down any fullscreen video view. PopupGravity
 * turns a set of horizontal and vertical flags into drop-down offsets relative to an anchor.
 */
package com.evroren.framework.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.core.util.Consumer
import com.evroren.framework.R
import com.evroren.framework.utils.TLog

class WebViewPopup(
    context: Context,
    topWindow: Window,
    url: String,
    callback: Consumer<Boolean>?
) {

    class PopupGravity(private var flags: Int) {

        /**
         * Tests START-side flags from NONE upward by shifting two bits each time (1, 4, 16, 64,
         * 256) and returns the first one set, so the lowest set flag wins. For example, flags 6
         * (START or TOP) give START, and flags with no horizontal bit give NONE.
         */
        fun getHorizontalGravity(): Int {
            var flag = NONE
            while (flag <= CENTER_HORIZONTAL) {
                if (hasFlag(flag)) {
                    return flag
                }
                flag = flag.shl(2)
            }

            return NONE
        }

        fun getFlags(): Int {
            return flags
        }

        /**
         * Returns {x, y} offsets for showAsDropDown. For example, with an anchor 200 by 50 and a
         * popup measured at 120 by 80: CENTER_HORIZONTAL gives x = (200 - 120) / 2 = 40, START
         * gives 80, STRETCH gives -120, ALIGN_END keeps 200, and NONE gives 0. On the vertical
         * side, TOP gives -50, BOTTOM -80, END -130, CENTER_VERTICAL (-80 - 50) / 2 = -65, and
         * FILL leaves 0.
         */
        fun calculateOffsets(anchor: View, window: PopupWindow): IntArray {
            var xOff = anchor.width
            val yOff = anchor.height
            var measuredWidth = window.width
            var measuredHeight = window.height
            val contentView = window.contentView
            // A popup sized with MATCH_PARENT or WRAP_CONTENT reports a width or height of 0 or
            // below. In that case the content view's size is used, measured here before its first
            // layout.
            if (contentView.width <= 0 || contentView.height <= 0)
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            if (measuredWidth <= 0) {
                measuredWidth = if (contentView.width > 0) contentView.width else contentView.measuredWidth
            }
            if (measuredHeight <= 0) {
                measuredHeight = if (contentView.height > 0) contentView.height else contentView.measuredHeight
            }
            when (getHorizontalGravity()) {
                NONE -> {
                    xOff = 0
                }

                START -> {
                    xOff -= measuredWidth
                }

                STRETCH -> {
                    xOff = -measuredWidth
                }

                ALIGN_END -> {}
                CENTER_HORIZONTAL -> {
                    xOff = (xOff - measuredWidth) / 2
                }

                else -> {
                    xOff = 0
                }
            }

            var yOff2 = 0
            when (getVerticalGravity()) {
                TOP -> {
                    yOff2 = -yOff
                }

                BOTTOM -> {
                    yOff2 = -measuredHeight
                }

                END -> {
                    yOff2 = -yOff - measuredHeight
                }

                FILL -> {}
                CENTER_VERTICAL -> {
                    yOff2 = (-measuredHeight - yOff) / 2
                }
            }

            return intArrayOf(xOff, yOff2)
        }

        /**
         * Uses the same two-bit stepping as getHorizontalGravity, starting at TOP (2, 8, 32, 128,
         * 512), and falls back to FILL when no vertical bit is set.
         */
        fun getVerticalGravity(): Int {
            var flag = TOP
            while (flag <= CENTER_VERTICAL) {
                if (hasFlag(flag)) {
                    return flag
                }
                flag = flag.shl(2)
            }

            return FILL
        }

        fun hasFlag(flag: Int): Boolean {
            // Each flag is a single bit, so a positive result means that bit is set.
            return (flags and flag) > 0
        }

        /**
         * Clears any previously set horizontal flag and adds the passed in
         * flag.
         */
        fun setHorizontalFlag(flag: Int) {
            flags = flags and 682 or flag
        }

        /**
         * Clears any previously set vertical flag and adds the passed in flag.
         */
        fun setVerticalFlag(flag: Int) {
            flags = flags and 341 or flag
        }

        fun setFlags(flags: Int) {
            // Replaces both axes at once, unlike the single-axis setters above.
            this.flags = flags
        }

        companion object {

            // Horizontal flags use the odd bits (0x155), vertical flags the even bits (0x2aa).

            val NONE: Int = 0x0001

            val TOP: Int = 0x0002

            val START: Int = 0x0004

            val BOTTOM: Int = 0x0008

            val STRETCH: Int = 0x0010

            val END: Int = 0x0020

            val ALIGN_END: Int = 0x0040

            val FILL: Int = 0x0080

            val CENTER_HORIZONTAL: Int = 0x0100

            val CENTER_VERTICAL: Int = 0x0200
        }
    }

    /**
     * Black full-size backdrop that holds the page's custom (fullscreen video) view on top of the
     * popup's content.
     */
    class VideoContainer(val ctx: Context) : FrameLayout(ctx) {

        init {
            this.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Used to inflate the layout, build video views and start outside activities.
     */
    private var context: Context = context

    /**
     * The host activity's window: the popup dims it, toggles its fullscreen flag and anchors
     * showWithGravity on its decor view.
     */
    private val window = topWindow

    private val tag = WebViewPopup::class.java.simpleName

    /**
     * The inflated popup_webview layout, later passed to the PopupWindow as its content.
     */
    private var contentView: View

    private var popupWindow: PopupWindow

    private lateinit var positiveBtn: Button

    private lateinit var negativeBtn: Button

    private var url: String = url

    private val callback = callback

    private lateinit var webView: WebView

    private lateinit var progressBar: ProgressBar

    /**
     * customView, customViewCallback and customViewContainer are set together in showCustomView
     * and cleared together in hideCustomView.
     */
    private var customView: View? = null

    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private var customViewContainer: FrameLayout? = null

    /**
     * One MATCH_PARENT params object is shared by both addView calls in showCustomView.
     */
    private val containerParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * url and callback are assigned by the property initializers above, which run before this
     * block, so setup() already sees them. bindViews must come before bindButtons and setup,
     * because both read the lateinit views it fills.
     */
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_webview, null)
        bindViews()
        bindButtons()
        setup()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup is sized MATCH_PARENT, so its width and height read as negative, and
        // calculateOffsets falls back to the measured content size.
        popupWindow = PopupWindow(contentView, width, height, true)
        setupPopup()
    }

    private fun setFullscreen(enabled: Boolean) {
        // true clears FLAG_FULLSCREEN, false sets it
        val bits: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
        val flags = if (enabled) 0 else bits
        // Only the FLAG_FULLSCREEN bit of the host window is changed; the mask leaves its other
        // flags as they are.
        window.setFlags(flags, bits)
    }

    private fun setupWebView() {
        TLog.verbose(tag, "url is $url")
        url ?: return
        // 如果没有协议头，则添加http协议
        if (!url.contains("://")) {
            url = "http://$url"
        }
        webView.loadUrl(url)
        webView.webChromeClient = object : WebChromeClient() {

            fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel()
            }

            // Supplies an empty frame that fills its parent in place of a loading indicator.
            override fun getVideoLoadingProgressView(): View {
                val frameLayout = FrameLayout(context)
                frameLayout.layoutParams = LinearLayout.LayoutParams(-1, -1)
                return frameLayout
            }


            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any other value, for example 45, shows it at that
                // position.
                if (newProgress == 100) {
                    TLog.verbose(tag, "load complete")
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                }
            }


            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                showCustomView(view, callback)
            }

        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // A page with a certificate error is cancelled rather than loaded.
                handler.cancel()
            }

            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse? {
                // A URL with any scheme other than http, https, data, blob or about, for example
                // "tel:123", is offered to other apps as an ACTION_VIEW intent. Null is still
                // returned, so the WebView handles the request itself.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("data:") &&
                    !url.startsWith("blob:") && !url.startsWith("about:")
                ) {
                    TLog.verbose(tag, "other url is $url")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and the selector lets the intent resolve by its URI
                    // and category alone.
                    intent.component = null
                    intent.selector = null
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                    return null
                }
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation is loaded in this WebView, and returning true keeps other apps
                // from taking it.
                view.loadUrl(url) // 使用该语句在 webview 中加载url
                return true
            }
        }
        // Downloads are not saved here: the download URL goes to a VIEW intent for another app to
        // open, with the same error handling as shouldInterceptRequest.
        webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            TLog.verbose(tag, "onDownloadStart")
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        })
    }

    private fun configureWebSettings() {
        val webSettings: WebSettings = webView.settings
        webSettings.useWideViewPort = true // 将图片调整到适合WebView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setSupportZoom(true) // 支持缩放，默认为true。
        webSettings.javaScriptEnabled = true // 设置支持JavaScript
        webSettings.setSupportZoom(true) // 设置支持缩放
        webSettings.domStorageEnabled = true // 开启DOM存储
        // Multiple-window support is disabled, so links meant for a new window open in this
        // WebView.
        webSettings.setSupportMultipleWindows(false) // 不开启多窗口

    }


    // showWithGravity
    fun showWithGravity(gravity: Int = Gravity.CENTER) {
        // The animation style is set before showing so it applies to this appearance.
        popupWindow.animationStyle = R.style.animTranslate
        showAtLocation(window.decorView, gravity, 0, 0)
    }

    // showAsDropDown
    fun showAsDropDown(anchor: View, xOff: Int, yOff: Int) {
        // Unlike showAtLocation, this path does not dim the host window.
        popupWindow.showAsDropDown(anchor, xOff, yOff) // 在按钮下方显示菜单
    }

    // showAtLocation
    fun showAtLocation(parent: View, gravity: Int, xOff: Int, yOff: Int) {
        popupWindow.showAtLocation(parent, gravity, xOff, yOff)
        dimBackground()
    }

    fun showAnchored(
        anchor: View,
        layoutGravity: PopupGravity,
        xOff: Int,
        yOff: Int,
    ) {
        // The computed offsets are added to the caller's extra offsets; for example,
        // CENTER_HORIZONTAL giving 40 plus xOff 10 places the popup at 50.
        val offsets = layoutGravity.calculateOffsets(anchor, popupWindow)
        popupWindow.showAsDropDown(
            anchor,
            offsets[0] + xOff,
            offsets[1] + yOff
        )
    }


    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A second request while a video view is already shown is refused at once by reporting it
        // hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // The root of the popup's content view, so the container is attached inside the popup
        // window, not the host window.
        val decor: ViewGroup = popupWindow.contentView.rootView as ViewGroup
        customViewContainer = VideoContainer(context)
        customViewContainer!!.addView(view, containerParams)
        // The container is added to the popup's root view, above the page, so it covers the whole
        // popup.
        decor.addView(customViewContainer, containerParams)

        customView = view
        // Per setFullscreen, false sets FLAG_FULLSCREEN on the host window while the video view is
        // up.
        setFullscreen(false)
        // Kept so hideCustomView can tell the WebView that the view was removed.
        customViewCallback = callback
    }

    private fun hideCustomView() {
        // Returns early when no video view is up, which is the usual case when onDismissed calls
        // it.
        if (customView == null) {
            return
        }
        setFullscreen(true)
        val decorView = customViewContainer?.parent as? ViewGroup
        decorView?.removeView(customViewContainer)
        customViewContainer = null
        customView = null
        // customViewCallback is non-null here because it is set together with customView.
        customViewCallback!!.onCustomViewHidden()
        webView.visibility = View.VISIBLE
    }

    private fun onNegativeClick(anchor: View) {
        // With a null callback, nothing is reported and the popup still closes; dismiss also runs
        // onDismissed.
        callback?.accept(false)
        popupWindow.dismiss() // 关闭菜单
    }

    private fun onPositiveClick(anchor: View) {
        callback?.accept(true)
        popupWindow.dismiss() // 关闭菜单
    }

    private fun setup() {
        configureWebSettings()
        setupWebView()
    }

    protected fun setContentView(view: View) {
        // Only the field changes; the PopupWindow keeps the view it was created with.
        this.contentView = view
    }

    fun setNegativeBtn(button: Button) {
        // The click listener is attached in bindButtons, so a button set after that has no
        // listener from this class.
        this.negativeBtn = button
    }

    fun setPopupWindow(popupWindow: PopupWindow) {
        // setupPopup is not run again, so a window passed here keeps only its own settings and
        // listeners.
        this.popupWindow = popupWindow
    }

    fun setPositiveBtn(button: Button) {
        this.positiveBtn = button
    }

    fun setUrl(url: String) {
        // Only the stored value changes; the page loaded during construction is not reloaded here.
        this.url = url
    }

    /**
     * 设置半透明背景
     * 1. 获取窗口的WindowManager.LayoutParams
     * 2. 设置alpha值为0.3
     * 3. 设置FLAG_DIM_BEHIND标志，使背景变暗
     * 4. 更新WindowManager.LayoutParams
     */
    fun dimBackground() {
        val layoutParams: WindowManager.LayoutParams = window.attributes
        // The alpha applies to the whole host window, making it translucent until onDismissed sets
        // it back to 1.
        layoutParams.alpha = 0.3f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
    }

    /**
     * 获取callback
     */
    fun getCallback(): Consumer<Boolean>? {
        return callback
    }

    /**
     * 获取content view
     */
    fun getContentView(): View {
        return contentView
    }

    /**
     * 获取negative button
     */
    fun getNegativeBtn(): Button {
        return negativeBtn
    }

    /**
     * 获取popup window
     */
    fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    /**
     * 获取positive button
     */
    fun getPositiveBtn(): Button {
        return positiveBtn
    }

    /**
     * 获取tag
     */
    fun getTag(): String {
        return tag
    }

    /**
     * 获取url
     */
    fun getUrl(): String {
        return url
    }

    fun bindButtons() {

        // The getters read lateinit buttons, so bindViews must run first or these calls throw.
        getNegativeBtn().setOnClickListener { editText -> onNegativeClick(editText) }

        getPositiveBtn().setOnClickListener { editText -> onPositiveClick(editText) }

    }

    fun bindViews() {
        val view = getContentView()
        // The layout must contain btn_negative, btn_positive, web_view and progress_bar.
        setNegativeBtn(view.findViewById(R.id.btn_negative))
        setPositiveBtn(view.findViewById(R.id.btn_positive))
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    protected fun setupPopup() {
        // Set up the PopupWindow settings
        popupWindow.setBackgroundDrawable(null) // 设置背景图片
        popupWindow.isFocusable = true // 设置可以获取焦点
        popupWindow.isOutsideTouchable = true // 设置可以触摸弹出框以外的区域
        popupWindow.isTouchable = true // 设置可以点击

        // Add a key listener to the contentView that consumes every key event
        contentView.isFocusable = true
        contentView.isFocusableInTouchMode = true
        // The listener only receives keys once the content view can hold focus, which the two
        // lines above allow.
        contentView.setOnKeyListener { v, keyCode, event ->
            onContentKey(v, keyCode, event)
        }

        popupWindow.setOnDismissListener {
            onDismissed()
        }

    }


    private fun onContentKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks every key event that reaches the content view as handled after
        // logging its code.
        TLog.verbose(tag, "content key code is ${event.keyCode}")
        return true
    }

    private fun onDismissed() {
        TLog.verbose(tag, "enter onDismissListener")
        // Reverses dimBackground whichever show method was used; on a window that was never
        // dimmed, this leaves alpha at 1.
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.alpha = 1f // 解除背景半透明效果
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
        // If a video view was up at dismissal, this clears the fullscreen flag and notifies the
        // WebView.
        hideCustomView()
    }

}
