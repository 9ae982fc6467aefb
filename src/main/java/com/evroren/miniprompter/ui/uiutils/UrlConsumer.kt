/*
 * Rx consumer that opens a received URL, with an optional title, through AppUIUtils.openUrl. When
 * the URL is blank, it shows a toast saying the server is not configured.
 */
package com.evroren.miniprompter.ui.uiutils

import android.content.Context
import android.widget.Toast
import io.reactivex.rxjava3.functions.Consumer

internal class UrlConsumer(
    private val context: Context,
    private val suffix: String?,
    private val title: String?
) : Consumer<String> {

    fun handleUrl(url: String) {
        if (url.isNotBlank()) {
            // A present suffix is appended directly, so url "u" with suffix "s" gives "us". A null
            // suffix leaves the URL unchanged.
            val realUrl = suffix?.let {
                url + it
            } ?: kotlin.run {
                url
            }

            AppUIUtils.openUrl(context, realUrl, title)
        } else {
            Toast.makeText(context, "很抱歉，服务器尚未配置", Toast.LENGTH_SHORT).show()
        }
    }

    override fun accept(t: String) {
        handleUrl(t)
    }
}
