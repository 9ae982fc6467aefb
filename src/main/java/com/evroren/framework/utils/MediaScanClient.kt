/*
 * Scans one path once the connection is up, then disconnects and emits that requested path rather
 * than scannedPath, followed by completion; the caller fills the connection holder after
 * construction.
 */
package com.evroren.framework.utils

import android.media.MediaScannerConnection
import android.net.Uri
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlin.jvm.internal.Ref

class MediaScanClient(
        private val connectionHolder: Ref.ObjectRef<MediaScannerConnection>,
        private val path: String,
        private val emitter: ObservableEmitter<String>
) : MediaScannerConnection.MediaScannerConnectionClient {

    override fun onMediaScannerConnected() {
        connectionHolder.element?.scanFile(path, null)
    }

    override fun onScanCompleted(scannedPath: String?, uri: Uri?) {
        connectionHolder.element?.disconnect()
        emitter.onNext(path)
        emitter.onComplete()
    }

}
