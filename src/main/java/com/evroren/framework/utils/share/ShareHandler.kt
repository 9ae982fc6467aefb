/*
 * Handles share and album-save messages on the Looper this Handler is bound to. The sender sets
 * what to one of the companion codes. For the share codes, it also stores a Serializable list of
 * Uris under "uri_list" in the message data. Each share branch first hides the optional dialog,
 * then passes one or all URIs to ShareUtils with a fixed target package and activity, and toasts
 * any text the callback returns. MSG_SHARE_PROGRESS and MSG_SHARE_FAILED have no branch, so those
 * messages do nothing here.
 */
package com.evroren.framework.utils.share

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.widget.Toast

/**
 * The no-argument Handler constructor binds to the creating thread's Looper, so construct this on
 * a thread that has one.
 */
class ShareHandler(val activity: Activity, val description: String?, val dialog: Dialog?) : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_SHARE_TIMELINE -> {
                dialog?.hide()
                // A null or empty list skips sharing, but the dialog has already been hidden.
                val uriList = msg.data.getSerializable("uri_list") as List<Uri>?
                if (!uriList.isNullOrEmpty()) {
                    // Only the first URI is shared, and a null description is sent as an empty
                    // string under "Kdescription".
                    ShareUtils.shareImage(activity, uriList.first(), "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", mapOf("Kdescription" to (description
                            ?: ""))) {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            MSG_SHARE_IMAGES_VIA_URIS -> {
                dialog?.hide()
                val uriList = msg.data.getSerializable("uri_list") as List<Uri>?
                if (uriList != null) {
                    // Only the first URI of the list is handed to shareVideo.
                    ShareUtils.shareVideo(
                            activity,
                            uriList.first(),
                            "com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareImgUI"
                    ) {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            MSG_ALBUM_SAVED -> {
                Toast.makeText(activity, "已下载到相册", Toast.LENGTH_SHORT).show()
            }
            MSG_SHARE_IMAGES -> {
                dialog?.hide()
                val uriList = msg.data.getSerializable("uri_list") as List<Uri>?
                if (uriList != null) {
                    // The sender must supply an ArrayList, because the list is cast to one here.
                    ShareUtils.shareImageUris(activity, uriList as ArrayList<Uri>, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Shows the same toast as MSG_ALBUM_SAVED.
            MSG_ALBUM_SAVED_DONE -> {
                Toast.makeText(activity, "已下载到相册", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Has no branch in handleMessage.
         */
        const val MSG_SHARE_PROGRESS = 1

        /**
         * 分享到朋友圈
         */
        const val MSG_SHARE_TIMELINE = 2

        const val MSG_SHARE_FAILED = 3

        const val MSG_ALBUM_SAVED = 4

        const val MSG_SHARE_IMAGES = 5

        const val MSG_SHARE_IMAGES_VIA_URIS = 6

        const val MSG_ALBUM_SAVED_DONE = 7
    }
}
