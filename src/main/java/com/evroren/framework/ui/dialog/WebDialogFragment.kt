/*
 * Shows a web page inside an AlertDialog with two styled buttons, and reports which one the user
 * tapped through resultSubject. onCreateDialog inflates the layout, creates the WebView and styles
 * the buttons, then calls initWebView, which applies settings and attaches the clients in loadUrl.
 * A tap emits true or false, completes the subject and dismisses the dialog. Full-screen video
 * requested by the page is laid over the dialog window by showCustomView and removed by
 * hideCustomView, which share customView, customViewContainer and customViewCallback. In-page
 * navigations open FmkWebViewActivity, and non-web requests and downloads go to the system as
 * ACTION_VIEW.
 */
package com.evroren.framework.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evroren.framework.R
import com.evroren.framework.ui.activity.FmkWebViewActivity
import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A simple [DialogFragment] subclass.
 */
class WebDialogFragment(
        var url:String,
        val positiveText: String?,
        val negativeText: String?,
        val buttonColor: Int,
        val textColor: Int? = null
) : DialogFragment() {

    // The system recreates a shown dialog through this constructor; the caller's values and
    // resultSubject's subscribers are not kept, so the recreated dialog closes at once.
    constructor() : this("", null, null, 0)

    /**
     * Log tag passed to every TLog call in this class.
     */
    private val tag: String = WebDialogFragment::class.java.simpleName
    /**
     * The lateinit views are all assigned in onCreateDialog; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewWebView: LinearLayout
    private lateinit var mWebView: WebView
    /**
     * A non-null customView marks full-screen mode as active; showCustomView and hideCustomView
     * both decide what to do from it.
     */
    private var customView: View? = null
    private var customViewContainer: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private lateinit var mProgressBar: ProgressBar
    private lateinit var positiveButton:Button
    private lateinit var negativeButton:Button

    /**
     * Each button listener calls onNext and then onComplete, so a subscriber gets one Boolean. A
     * PublishSubject only delivers to subscribers present at emission, so subscribe before the
     * user can tap.
     */
    val resultSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * One fill-parent params object, used both for the video view inside its container and for the
     * container inside the decor view.
     */
    private val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * Wide viewport plus overview mode fits the page width into the dialog, and JavaScript and DOM
     * storage are enabled for the page's scripts.
     */
    private fun initWebSettings() {
        mWebView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            javaScriptEnabled = true
            setSupportZoom(true)
            domStorageEnabled = true
            setSupportMultipleWindows(true)
        }
    }

    /**
     * Called by the WebChromeClient when the page asks for full screen. A second request while one
     * is shown is refused by calling its own callback's onCustomViewHidden.
     */
    private fun showCustomView(
            view: View,
            callback: WebChromeClient.CustomViewCallback
    ) {

        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // Add the custom view to it's container.
        (dialog?.window?.decorView as FrameLayout).apply {
            // The container is added to the dialog's decor view, so it covers the whole dialog
            // window with CustomViewContainer's black background.
            customViewContainer = CustomViewContainer(requireActivity())
            customViewContainer!!.addView(view, this@WebDialogFragment.layoutParams)
            addView(customViewContainer, this@WebDialogFragment.layoutParams)
        }

        customView = view
        // Passing false sets FLAG_FULLSCREEN, because the parameter's meaning is inverted.
        setFullscreenFlag(false)
        // Kept so hideCustomView can tell the WebView that full screen has ended.
        customViewCallback = callback
    }

    /**
     * 退出全屏
     */
    private fun hideCustomView() {
        // nothing to hide if no custom view is shown
        if (customView == null) {
            return
        }
        // Passing true clears FLAG_FULLSCREEN before the overlay is removed.
        setFullscreenFlag(true)
        (dialog?.window?.decorView as FrameLayout).apply {
            removeView(customViewContainer)
            customViewContainer = null
            customView = null
            // Notifying the stored callback lets the WebView return from full-screen playback.
            customViewCallback!!.onCustomViewHidden()
        }

        mWebView.visibility = View.VISIBLE
    }

    /**
     * Settings are applied before loadUrl so JavaScript and the viewport options hold for the
     * first page.
     */
    private fun initWebView() {
        initWebSettings()
        loadUrl()
    }

    /**
     * 设置全屏标记
     *
     * @param enabled 为true时清除全屏标记，为false时设置全屏标记
     */
    private fun setFullscreenFlag(enabled:Boolean) {
        // setFlags changes only the bits in the mask. For example, enabled=true writes 0 into the
        // FLAG_FULLSCREEN bit and clears it, and enabled=false writes the flag and sets it.
        val flag = if (enabled) {
            0
        } else {
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        dialog?.window?.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrl() {
        TLog.verbose(tag,"url is $url")
        if (!url.contains("://")) {
            url = "http://$url"
        }
        mWebView.loadUrl(url)
        mWebView.webChromeClient = object : WebChromeClient() {
            fun onReceivedSslError(view: WebView, handler: SslErrorHandler,
                                   error: SslError) {
                handler.cancel()
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                hideCustomView()
            }

            // Shown while a video loads; it is an empty frame that fills its parent.
            override fun getVideoLoadingProgressView(): View {
                return FrameLayout(this@WebDialogFragment.activity!!).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                    )
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden. Any other value, e.g. 40, shows the bar at 40.
                if (newProgress == 100) {
                    TLog.verbose(tag,"load complete")
                    mProgressBar.visibility = View.GONE
                } else {
                    mProgressBar.visibility = View.VISIBLE
                    mProgressBar.progress = newProgress
                }
            }
        }

        mWebView.webViewClient = object : WebViewClient() {
            // Any certificate error cancels that load instead of proceeding.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler,
                                            error: SslError) {
                handler.cancel()
            }

            override fun shouldInterceptRequest(
                    view: WebView,
                    url: String
            ): WebResourceResponse? {

                // startsWith("http") also matches https. data and blob resources stay in the
                // WebView. Other schemes are sent to the system as ACTION_VIEW, and a missing
                // handler is only logged. Returning null lets the WebView handle the request
                // itself.
                return if (url.startsWith("http") || url.startsWith("https")
                        || url.startsWith("data:") || url.startsWith("blob:")) {
                    super.shouldInterceptRequest(view, url)
                } else {
                    TLog.verbose(tag,"other url is $url")
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                        try {
                            startActivity(it)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    null
                }
            }

            // Every navigation the page starts opens FmkWebViewActivity with this url and an empty
            // title. Returning true keeps the dialog's WebView on its current page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 使用新的FmkWebViewActivity打开网页
                Intent(activity, FmkWebViewActivity::class.java).also {
                    it.putExtras( Bundle(). apply {
                        putString("title","")
                        putString("url",url)
                    } )
                }.also {
                    startActivity(it)
                }
                return true
            }
        }

        // Downloads are handed to the system as ACTION_VIEW on the download URL. If no app can
        // handle it, the exception is only printed.
        mWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            TLog.verbose(tag,"onDownloadStart")
            Intent().apply{
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }.also {
                try {
                    startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



    /**
     * 全屏播放视频时的容器
     */
    class CustomViewContainer(val ctx: Context) : FrameLayout(ctx) {
        /**
         * The black background fills any area the full-screen video does not cover.
         */
        init {
            setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Emits true and completes the subject; the tap handler dismisses the dialog afterwards.
     */
    private val positiveListener = DialogInterface.OnClickListener { dialog, which ->
        TLog.verbose(tag,"onClick")
        resultSubject.onNext(true)
        resultSubject.onComplete()
    }

    /**
     * Emits false and completes the subject, mirroring positiveListener.
     */
    private val negativeListener = DialogInterface.OnClickListener { dialog, which ->
        resultSubject.onNext(false)
        resultSubject.onComplete()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TLog.verbose(tag,"onCreateDialog")
        // Dismissal is only requested here; building continues, so a dialog is still returned.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // When arguments are set, their "url" entry always replaces the constructor's url.
        arguments?.let {
            url = it.getString("url","")
        }

        return requireActivity().let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater;
            val dialogView = inflater.inflate(R.layout.dialog_fmkwebview, null)
            viewWebView = dialogView.findViewById(R.id.view_webview)
            // The WebView is built from a configuration context derived from the activity, not
            // from the activity itself, and placed to fill view_webview.
            mWebView = WebView(requireActivity().createConfigurationContext(Configuration()))
            viewWebView.addView(
                    mWebView,
                    LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )
            )

            mProgressBar = dialogView.findViewById(R.id.progress_bar)
            positiveButton = dialogView.findViewById(R.id.btn_positive)
            positiveText?.also {
                positiveButton.text = it
            }
            // The positive button takes buttonColor as its background, and textColor as its label
            // colour, or white without one.
            positiveButton .setBackgroundColor(buttonColor)
            textColor?.also {
                positiveButton.setTextColor(it)
            }?:positiveButton.setTextColor(Color.WHITE)

            builder.setPositiveButton("",positiveListener)

            negativeButton = dialogView.findViewById(R.id.btn_negative)
            negativeText?.also {
                negativeButton.text = it
            }
            // The negative button has a fixed light grey background, and without textColor its
            // label takes buttonColor.
            negativeButton.setBackgroundColor(0xffeeeeee.toInt())
            textColor?.also {
                positiveButton.setTextColor(it)
            }?:negativeButton.setTextColor(buttonColor)

            builder.setNegativeButton("",negativeListener)


            // Must follow the assignments above, since loadUrl and its callbacks use mWebView and
            // mProgressBar.
            initWebView()

            // The inflated buttons carry the real handlers: each runs its listener to emit the
            // result, then dismisses the fragment.
            positiveButton.setOnClickListener {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }

            negativeButton.setOnClickListener {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }


            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(dialogView)

            builder
        }.create()
    }

    override fun onDestroy() {
        TLog.verbose(tag,"onDestroy")
        super.onDestroy()
        // The WebView is emptied and destroyed after super.onDestroy, which needs onCreateDialog
        // to have assigned it.
        mWebView.apply {
            removeAllViews()
            destroy()
        }
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets only the inflated layout's own background show. It
        // is set in onStart because the dialog and its window exist by then.
        dialog?.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
