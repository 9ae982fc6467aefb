/*
 * Callbacks for a scan batch: once for each indexed file, then once for the whole batch.
 */
package mediascan

import android.net.Uri

interface MediaScanListener {
    fun onOneComplete(path: String, uri: Uri?)
    fun onAllComplete(paths: Array<String>)
}
