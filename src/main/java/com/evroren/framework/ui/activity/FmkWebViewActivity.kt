package com.evroren.framework.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebviewActivityBinding

/**
 * Shows the page of the extra "url" under the extra "title".
 */
open class FmkWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("title")
        if (intent.getBooleanExtra("hideTitle", false)) supportActionBar?.hide()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webview.addView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
