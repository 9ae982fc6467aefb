/*
 * Hosts a JavaScript-enabled WebView that loads the url extra, with a progress bar that tracks the
 * page load, under an optional title that can be hidden. A callback stored in the companion
 * through setEditCallback runs once, when the activity is finally destroyed, and is then cleared.
 * The caller therefore has to set the callback before it starts the activity.
 */
package com.evroren.framework.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityQmImageeditorBinding

/**
 * The server's image editing page of the extra "url"; the edit callback runs when the user leaves it.
 */
class QMImageEditorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQmImageeditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("title")
        if (intent.getBooleanExtra("hideTitle", false)) supportActionBar?.hide()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // Visible while loading and hidden at 100; for example, progress 40 shows the bar
                // at 40, and a finished load removes it.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.viewWebview.addView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change such as rotation destroys and recreates the activity. Returning
        // here keeps the callback for the new instance instead of firing it mid-edit.
        if (isChangingConfigurations) return
        editCallback?.invoke()
        editCallback = null
    }

    companion object {
        /**
         * Static, so one callback is shared by every instance; calling setEditCallback again
         * before the first callback runs replaces it.
         */
        private var editCallback: (() -> Unit)? = null

        fun setEditCallback(callback: () -> Unit) {
            editCallback = callback
        }
    }
}
