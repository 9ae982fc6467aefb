/*
 * Shares one MaterialItem's text and media from an Activity. share copies the text to the
 * clipboard, then hands the item's video, or else its pictures, to shareMediaFiles. When the files
 * are ready they are exposed as FileProvider content URIs and copied through MediaStoreUtils. The
 * resulting URI list is posted on the main thread to a new ShareHandler, as a Message whose what
 * is the caller's code. Both branches run the same pipeline and differ only in how the media
 * entries are built.
 */
package com.evroren.miniprompter.utils

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evroren.framework.beans.MediaIdPathUrl
import com.evroren.framework.interf.FileListCallback
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.utils.MediaStoreUtils
import com.evroren.framework.utils.shareMediaFiles
import com.evroren.framework.utils.share.ShareHandler
import com.evroren.miniprompter.bean.MaterialItem
import sharekey.ShareKeyProvider
import java.io.File

class MomentOperationUtils(
    val activity: Activity,
    val what: Int,
    val item: MaterialItem,
    val handler: Handler?,
) {


    private fun getShareKey(): String {
        return ShareKeyProvider.getKey(activity)
    }

    /**
     * The clipboard copy happens for every item. If the item has neither a video nor pictures, it
     * is the only effect.
     */
    fun share(code: Int) {
        DisplayUtils.copyToClipboard(activity, item.text)

        // A video takes precedence, and pictures are shared only when there is no video.
        if (item.video != null) {
            activity.shareMediaFiles(
                listOf(item.video).map {
                    // The video's data fills both the first and third fields, with type mp4 and
                    // the video's preview.
                    MediaIdPathUrl(it?.data, 1, it?.data, "mp4", it?.preview)
                },
                object : FileListCallback {
                    override fun onFilesSelected(files: List<File>) {
                        MediaStoreUtils.copyMediaList(
                            activity,
                            files.map {
                                // The authority is the package name plus .fileProvider. It must
                                // match the app's declared provider, and the files must lie in
                                // paths that provider exposes, or getUriForFile throws.
                                FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", it)
                            }.toList(),
                            "jjtcq"
                        ) { uriList ->
                            if (uriList != null) {
                                // The Message and handler work is moved onto the main thread.
                                activity.runOnUiThread {
                                    val msg = Message.obtain()
                                    msg.what = code
                                    val bundle = Bundle()
                                    // The list is stored under uri_list as an ArrayList, a
                                    // Serializable type, as putSerializable requires.
                                    bundle.putSerializable("uri_list", uriList as ArrayList<Uri>)
                                    msg.data = bundle
                                    // ShareHandler receives the item text as well as the URI list
                                    // carried in the message.
                                    ShareHandler(activity, item.text, null).sendMessage(msg)
                                }
                            } else {
                                activity.runOnUiThread {
                                    // A null list from copyMediaList ends the flow with an error
                                    // toast on the main thread.
                                    Toast.makeText(activity, "发送错误，请重试，如无法解决请联系客服", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                },
                handler,
                getShareKey(),
                saveToAlbum = true,
                saveToMomentCollection = true
            )
        } else if (!item.pics.isNullOrEmpty()) {
            // Same pipeline as the video branch, with one entry per picture.
            activity.shareMediaFiles(
                item.pics!!.map {
                    // Each picture string serves as both the first and third field, typed jpg.
                    MediaIdPathUrl(it, 1, it, "jpg")
                },
                object : FileListCallback {
                    override fun onFilesSelected(files: List<File>) {
                        MediaStoreUtils.copyMediaList(
                            activity,
                            files.map {
                                FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", it)
                            }.toList(),
                            "jjtcq"
                        ) { uriList ->
                            if (uriList != null) {
                                activity.runOnUiThread {
                                    val msg = Message.obtain()
                                    msg.what = code
                                    val bundle = Bundle()
                                    bundle.putSerializable("uri_list", uriList as ArrayList<Uri>)
                                    msg.data = bundle
                                    ShareHandler(activity, item.text, null).sendMessage(msg)
                                }
                            } else {
                                activity.runOnUiThread {
                                    Toast.makeText(activity, "发送错误，请重试，如无法解决请联系客服", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                },
                handler,
                getShareKey(),
                saveToAlbum = true,
                saveToMomentCollection = true
            )
        }
    }

}
