/*
 * Adds items to the shared MediaStore image and video collections. createMediaUri only inserts an
 * empty entry, which the caller then writes to through the returned URI. copyToMediaStore inserts
 * an entry and streams the source content into it. copyMediaList runs copyToMediaStore on each URI
 * and reports the new URIs through a callback; below Android Q it first scans the resulting files.
 * A relative folder is only set on Android Q and later, where the RELATIVE_PATH column exists.
 */
package com.evroren.framework.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.util.Consumer
import com.evroren.framework.interf.FileListCallback
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class MediaStoreUtils {
    companion object {
        private val TAG: String = MediaStoreUtils::class.java.simpleName

        /**
         * Create a media uri
         *
         * @param context  context
         * @param name  file name
         * @param mime  MIME type
         * @param directory  directory in Pictures to store
         * @return  the uri of media contnet
         */
        fun createMediaUri(context: Context, name: String, mime: String, directory: String?): Uri? {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mime)
            // On older versions, or with a null directory, the collection's default location is
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && directory != null) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/${directory}")
            }
            // Example: "video/mp4" with directory "Clips" goes into the Video collection, with the
            // relative path still under Pictures, giving Pictures/Clips.
            val uri = if (mime.contains("video")) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            // Returns null if the resolver refuses the insert.
            return context.contentResolver.insert(uri, contentValues)
        }


        /**
         * Copy from src uri to the MediaStore uri
         *
         * @param context  context
         * @param srcUri  src uri
         * @param directory subfolder in [Environment.DIRECTORY_PICTURES] or, for videos,
         * [Environment.DIRECTORY_MOVIES] to store the copied file
         * @return the Uri of copied file
         */
        fun copyToMediaStore(context: Context, srcUri: Uri, directory: String?): Uri? {
            var os: OutputStream? = null
            var inputStream: InputStream? = null
            try {
                val resolver: ContentResolver = context.contentResolver
                // An unknown source type is treated as "image/jpeg".
                val mime = resolver.getType(srcUri) ?: "image/jpeg"
                val values = ContentValues()
                // The display name is the current time in milliseconds, with no extension.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}")
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
                val isVideo = !mime.contains("video")
                // A type that does not contain "video", including the jpeg fallback, goes into
                // Images under Pictures. A video type goes into Video under Movies.
                val uri = if (isVideo) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && directory != null) {
                    if (isVideo) {
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            "${Environment.DIRECTORY_PICTURES}/${directory}")
                    } else {
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            "${Environment.DIRECTORY_MOVIES}/${directory}")
                    }
                }
                // If the insert fails, null is returned before any stream is opened.
                val itemUri = resolver.insert(uri, values) ?: return null
                inputStream = resolver.openInputStream(srcUri)
                os = resolver.openOutputStream(itemUri)
                if (os != null && inputStream != null) {
                    val buffer = ByteArray(4096)
                    var len: Int
                    // read returns -1 at end of stream, so the loop stops on any result that is
                    // not positive.
                    while (inputStream.read(buffer).also { len = it } > 0) {
                        os.write(buffer, 0, len)
                    }
                    return itemUri
                } else {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // The finally block runs on every path, including the early returns, flushing and
                // closing the output before closing the input.
                os?.flush()
                os?.close()
                inputStream?.close()
            }
        }

        /**
         * 复制资源文件列表
         *
         * @param context 上下文
         * @param srcUriList 需要复制的资源列表
         * @param relativePath 在资源图库中的目录
         * @param callback 处理完成之后的回调
         */
        fun copyMediaList(
            context: Context,
            srcUriList: List<Uri>,
            relativePath: String,
            callback: Consumer<List<Uri>>,
        ) {
            val mediaList = ArrayList<Uri>()
            // Entries equal to Uri.EMPTY are skipped, and copies that fail are silently left out
            // of the result.
            srcUriList.filter {
                it != Uri.EMPTY
            }.forEach { uri ->
                copyToMediaStore(context, uri, relativePath)?.let {
                    mediaList.add(it)
                }
            }
            if (mediaList.isNotEmpty()) {
                // From Android Q the inserted entries are already indexed, so the callback runs at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    callback.accept(mediaList)
                } else {
                    val fileList = mediaList.map {
                        // Each new URI is mapped to a File through UriUtils.toFilePath so it can
                        // be scanned.
                        File(UriUtils.toFilePath(context, it))
                    }
                    scanMedia(
                        context, fileList, null, null, null,
                        object : FileListCallback {
                            override fun onFilesSelected(files: List<File>) {
                                // The callback receives the URI list, not the scanned files, once
                                // scanning reports back.
                                callback.accept(mediaList)
                            }
                        }
                    )
                }
            } else {
                // Reached when every copy failed or the input held only empty URIs.
                callback.accept(null)
            }
        }
    }
}
