/*
 * Hosts a WebView page whose URL comes from the fragment arguments, loading it at once or, when
 * useLazy is set, only after the fragment is reported visible. onCreateView inflates and caches a
 * single content view, init then applies the WebSettings, and loadUrl installs the chrome and web
 * clients, a download listener and the JavaScript bridge. Navigations whose URL contains
 * "manage-pic" or "topay" are turned into activities started for result, and isEditing blocks
 * repeat launches until onActivityResult with request code 0 clears it. Page scripts can read the
 * access token, check permissions through AuthManager and finish the host activity, while
 * LoadStateListener and BooleanPredicate expose back navigation to the host.
 */
package com.evroren.framework.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.evroren.framework.R
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.interf.AuthManager
import com.evroren.framework.interf.BooleanPredicate
import com.evroren.framework.interf.LoadStateListener
import com.evroren.framework.ui.activity.QMImageEditorActivity
import com.evroren.framework.utils.TLog

open class WebViewFragment : Fragment(), View.OnClickListener, LoadStateListener, BooleanPredicate {
    /**
     * Set when an editor or pay activity is launched and cleared only in onActivityResult for
     * request code 0; until then further "manage-pic" and "topay" URLs fall through to default
     * WebView handling.
     */
    protected var isEditing = false
    lateinit var mWebView: WebView
    lateinit var mProgressBar: ProgressBar
    lateinit var mViewPadding: View
    /**
     * Becomes true right after mWebView is assigned, and guards the methods that may run before
     * the view exists, since reading an unset lateinit property throws.
     */
    protected var webViewInited = false
    var uaextra: String? = null
    protected var mUrl: String? = null

    protected var topPadding = 0
    protected var userInterf: AuthManager? = null
    private var listener: UriListener? = null

    /**
     * 生成跳转支付页时显示的 Fragment
     */
    var payFragmentFun: (() -> Fragment)? = null

    var menuTitle: String? = null
    var menuHandler: ((Context) -> Unit)? = null
    private var isUIVisible = false
    private var isLoading = false
    /**
     * Written by onPageStarted and read by getToken, which the JavaScript bridge calls on a thread
     * other than the UI thread.
     */
    @Volatile
    private var pageUrl: String? = null
    protected var useLazy: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUrl = it.getString(ARG_URL)
        }
        // newInstance sets menuTitle before the fragment is attached, so the options menu is
        // requested only when a title was supplied.
        if (menuTitle != null) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(0, 0, 0, menuTitle)
        menu.getItem(0).setShowAsAction(1)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                // The handler runs for item id 0, the only item added, and the super result is
                // still returned afterwards.
                menuHandler?.invoke(requireContext())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private var contentView:View?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.v(TAG, "onCreateView")
        // When the view is recreated, the cached view is detached from its old parent so it can be
        // returned and re-added, keeping the WebView and its page; onViewCreated still runs
        // afterwards, so a non-lazy fragment calls init and loads the URL again.
        if(contentView!=null){
            val vp = (contentView?.parent as? ViewGroup)
            vp?.removeView(contentView)
        }else {
            val v = inflater.inflate(R.layout.fragment_qm_webview, container, false)
            contentView=v
            mViewPadding = v.findViewById(R.id.view_padding)
            // Only a positive padding resizes the spacer; the layout params object is changed in
            // place, so the new height applies at the next layout.
            if (topPadding > 0) {
                val lp = mViewPadding.layoutParams
                lp.height = topPadding
                mViewPadding.setBackgroundColor(Color.parseColor("#55AAAAAA"))
            }
            mWebView = v.findViewById(R.id.web_view)
            webViewInited = true
            mProgressBar = v.findViewById(R.id.progress_bar)
            return v
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ua = arguments?.getString("ua")
        TLog.verbose(TAG, "ua is $ua")
        // In lazy mode this loads only if setUserVisibleHint(true) has already arrived; otherwise
        // the load waits for that call.
        if (!useLazy) {
            init()
        } else {
            loadWhenVisible()
        }
    }

    private fun init() {
        configureWebSettings()
        loadUrl()

    }

    // implement LoadStateListener
    override fun isLoading(): Boolean {
        // Reports whether the WebView has history to go back to, and false before the view exists.
        return if (webViewInited) {
            mWebView.canGoBack()
        } else {
            false
        }
    }

    override fun onLoadStart() {
        if (webViewInited) {
            // Steps the WebView back by one history entry.
            mWebView.goBack()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This may arrive before onCreateView; the flag is then kept and onViewCreated triggers
        // the load through loadWhenVisible.
        if (isVisibleToUser) {
            isUIVisible = true
            loadWhenVisible()
        } else {
            isUIVisible = false
        }
    }

    private fun loadWhenVisible() {
        // isLoading is never reset, so this path loads the page at most once per fragment
        // instance.
        if (isLoading) {
            return;
        }
        if (isUIVisible && webViewInited) {
            init()
            isLoading = true
            isUIVisible = false
        }
    }


    // implement BooleanPredicate
    override fun test(p: Boolean): Boolean {
        // Consumes a back request: test(false) with history goes back one page and returns false,
        // while test(true), or test(false) with no history, returns true and does nothing.
        return if (!p && this.isLoading()) {
            this.onLoadStart()
            false
        } else {
            true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor and pay activities both use request code 0, so a result from either one
        // re-enables URL interception.
        if (requestCode == 0) {
            isEditing = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(view: View) {
        view.id
    }


    override fun onDestroy() {
        // contentView is only non-null after mWebView has been assigned in the same branch of
        // onCreateView.
        if (contentView != null) {
            mWebView.removeAllViews()
            mWebView.destroy()
        }
        super.onDestroy()

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Forwards the URI only while a listener is set; after onDetach this does nothing.
     */
    fun notifyListener(uri: Uri) {
        listener?.onUriReceived(uri)
    }

    /**
     * Receives the URIs passed to [notifyListener].
     */
    interface UriListener {
        fun onUriReceived(uri: Uri)
    }

    companion object {
        const val ARG_URL = "url"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param url Parameter 1.
         * @return A new instance of fragment WebViewFragment.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            useLazy: Boolean,
            userInterf: AuthManager,
            topPadding: Int = 0,
            menuTitle: String? = null,
            menuHandler: ((Context) -> Unit)? = null,
            payFragmentFun: (() -> Fragment)?
        ) =
            WebViewFragment().apply {
                // Only the URL goes into the arguments bundle; the other values are set directly
                // as fields on the new instance.
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                }
                this.useLazy = useLazy
                this.userInterf = userInterf
                this.topPadding = topPadding
                this.menuTitle = menuTitle
                this.menuHandler = menuHandler
                this.payFragmentFun = payFragmentFun
            }
    }

    private val TAG = WebViewFragment::class.java.simpleName

    private fun loadUrl() {
        // Exposes this fragment's @JavascriptInterface methods to page scripts as AndroidWebView.
        mWebView.addJavascriptInterface(this, "AndroidWebView")
        var url = requireArguments().getString(ARG_URL)
        if (url == null) {
            if (this.mUrl == null || this.mUrl?.isBlank()!!)
                url = "http://"
            else {
                url = this.mUrl
            }
        }

        TLog.verbose(TAG, "url is $url")
        this.mUrl = if (url!!.contains("http")) {
            url
        } else {
            "http://$url"
        }
        mWebView.loadUrl(this.mUrl!!)
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar hides at 100 and otherwise shows the current percentage.
                if (newProgress == 100) {
                    TLog.verbose(TAG, "load complete")
                    mProgressBar.visibility = View.GONE
                } else {
                    mProgressBar.visibility = View.VISIBLE
                    mProgressBar.progress = newProgress
                }
            }

            fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel()
            }
        }
        mWebView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Records each page's URL as it starts loading, so getToken checks the page
                // currently shown.
                pageUrl = url
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load, so the page never proceeds past it.
                handler.cancel()
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                TLog.verbose(TAG, "enter shouldInterceptRequest - url is $url")
                // Main-frame requests whose URL does not begin with "http", such as "tel:" links,
                // stop the WebView and go to an external app through ACTION_VIEW with the
                // BROWSABLE category. Subresource requests pass through unchanged, and stopLoading
                // is posted to the UI thread because this callback runs off it.
                if (!url.startsWith("http") && !url.startsWith("https") && request.isForMainFrame) {
                    requireActivity().runOnUiThread { stopLoading((this@WebViewFragment)) }

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                    // If no app can open the URL, the exception is only printed and the WebView
                    // stays stopped.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return null // 已经处理了该url，webkit不用处理了
                }

                return super.shouldInterceptRequest(view, request) // 其他协议，webkit继续处理
            }

            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                TLog.verbose(TAG, "enter shouldOverrideUrlLoading - url is $s")
                // Opens QMImageEditorActivity with the URL, the user id and the "ua" and "path"
                // arguments; the edit callback reloads the WebView, and returning true keeps the
                // WebView from loading the URL itself.
                if (!isEditing && s != null && s.contains("manage-pic")) {
                    isEditing = true
                    val editIntent = Intent(context, QMImageEditorActivity::class.java)
                    val args = Bundle().apply {
                        putString("title", "图片编辑")
                        putBoolean("hideTitle", true)
                        putString("url", s)
                        putString("userId", userInterf?.getUserId())
                        putString("ua", arguments?.getString("ua"))
                        putString("path", arguments?.getString("path"))
                    }
                    editIntent.putExtras(args)
                    QMImageEditorActivity.setEditCallback { mWebView.reload() }
                    startActivityForResult(editIntent, 0)

                    TLog.verbose(TAG, "shouldOverrideUrlLoading return false")
                    return true
                } else if (!isEditing && s != null && s.contains("topay")) {
                    isEditing = true
                    payFragmentFun?.let {
                        val payIntent = Intent(context, BackFragmentActivity::class.java).apply {
                            putExtra("url", s)
                            putExtra("hideTitle", true)
                            putExtra(
                                "fragmentKey",
                                BackFragmentActivity.registerFragment(it.invoke())
                            )
                        }
                        startActivityForResult(payIntent, 0)
                    }
                    return true
                }
                TLog.verbose(TAG, "shouldOverrideUrlLoading return true")

                // All other URLs get the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, s)
            }

            private fun stopLoading(fragment: WebViewFragment) {
                fragment.mWebView.stopLoading()
            }
        }

        // Every download is handed to openDownload, which ignores all values except the URL.
        mWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openDownload(
                this,
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }

    }

    /**
     * Asks another app to open the download URL through ACTION_VIEW; the user agent, disposition,
     * MIME type and length are not used.
     */
    private fun openDownload(
        fragment: WebViewFragment,
        url: String?,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        TLog.verbose(fragment.TAG, "onDownloadStart")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        fragment.startActivity(intent)

    }

    private fun configureWebSettings() {
        val webSettings = mWebView.settings
        // 從 預設的 userAgent 拼接
        val currentUa = webSettings.userAgentString
        // The extra string is added to the WebView's default user agent after "; ", for example
        // "Mozilla/5.0 …; App/1" when "ua" is "App/1".
        uaextra = arguments?.getString("ua")
        if (uaextra != null) {
            val newUa = "$currentUa; $uaextra"
            webSettings.userAgentString = newUa
        }
        //设置加载进来的页面自适应手机屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.savePassword = true
        webSettings.saveFormData = true
        webSettings.javaScriptEnabled = true
        // 设置出现缩放工具
        webSettings.setSupportZoom(true)
        // 开启本地DOM储存
        webSettings.domStorageEnabled = true
        // 打开多窗口模式支持
        webSettings.setSupportMultipleWindows(true)
        // With LOAD_NO_CACHE, every load fetches from the network and never uses the HTTP cache.
        webSettings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        // 网页图片混合加载
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

    }

    @JavascriptInterface
    fun getToken(): String? {
        TLog.verbose(TAG, "enter getToken")
        // The started page's URL is preferred over mUrl, and null is returned when neither is
        // known. The token is returned only when that page's host equals the host of mUrl, so
        // after navigating from a.com to b.com the result is null.
        val page = Uri.parse(pageUrl ?: mUrl ?: return null)
        if (page.host != Uri.parse(mUrl ?: return null).host) return null
        return userInterf?.getAccessToken()
    }

    @JavascriptInterface
    fun checkUserPermission(type: Int): Boolean {
        TLog.verbose(TAG, "enter checkUserPermission")
        // Type 0 returns isReady and logs the user out when the answer is false. A positive type
        // returns true only when handleResult, called with code 200, returns true. Negative types,
        // or a missing AuthManager, give false.
        if (type == 0) {
            var ret = userInterf?.isReady() == true
            if (!ret) {
                userInterf?.logout(requireActivity())
            }
            return ret
        } else if (type > 0) userInterf?.handleResult(requireActivity(), 200, "图片编辑")?.let {
            if (it) {
                return true
            }
        }

        return false

    }

    @JavascriptInterface
    fun closeWebView() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }


    @JavascriptInterface
    fun checkUserPermission(type: Int, message: String?): Boolean {
        TLog.verbose(TAG, "enter checkUserPermission")
        if (type == 0) {
            var ret = userInterf?.isReady() == true
            if (!ret) {
                userInterf?.logout(requireActivity())
            }
            return ret
        } else if (type > 0) {
            userInterf?.handleResult(requireActivity(), 200, message)?.let {
                if (it) {
                    return true
                }
            }
        }

        return false

    }
}
