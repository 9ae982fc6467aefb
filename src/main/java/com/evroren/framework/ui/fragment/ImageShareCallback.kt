/*
 * Opens the preview-share activity with a selected image Uri as the "uri" extra; nothing happens
 * when the fragment has no context.
 */
package com.evroren.framework.ui.fragment

import android.content.Intent
import android.net.Uri
import com.evroren.framework.interf.UriListCallback
import com.evroren.framework.ui.activity.ImagePreviewShareActivity

class ImageShareCallback(private val webViewFragment: WebViewFragment): UriListCallback{
    override fun onUrisSelected(savedImageUris: List<Uri>, text: String?) {
        // 这里我们只取列表中的第一个Uri
        webViewFragment.context?.let {
            webViewFragment.startActivity(Intent(it, ImagePreviewShareActivity::class.java).apply {
                // first() throws on an empty list.
                putExtra("uri", savedImageUris.first())
            })
        }
    }

    override fun onError(fontJsonStr: String) {

    }
}
