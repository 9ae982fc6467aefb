/*
 * Turns a content uri into a file path by asking the content resolver for the media store's data
 * column.
 */
package com.evroren.framework.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtils {

    /** The file path that the media store records for a content uri, or the uri's own path. */
    fun toFilePath(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            // A null cursor, no row or a null column all fall through to the uri's own path, and
            // to an empty string when that path is null too.
            if (it.moveToFirst()) it.getString(0)?.let { path -> return path }
        }
        return uri.path ?: ""
    }
}
