/*
 * Wraps MediaScannerConnection.scanFile and counts its callbacks to report the end of a batch.
 */
package mediascan

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Asks the media scanner to index files, reporting each one and then the whole batch.
 */
class MediaScanner(private val context: Context, private val listener: MediaScanListener) {

    fun scanFiles(paths: List<String>) {
        val all = paths.toTypedArray()
        // Counts down once per scanned file. The callback that brings it to 0 reports the whole
        // batch, for example the third of three.
        var remaining = all.size
        MediaScannerConnection.scanFile(context, all, null) { path, uri ->
            listener.onOneComplete(path, uri)
            if (--remaining == 0) listener.onAllComplete(all)
        }
    }
}
