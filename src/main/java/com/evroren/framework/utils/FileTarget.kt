/*
 * Adapts a Glide download-only request to an Rx emitter: a ready file is emitted with its url and
 * suffix and the stream completes, while a failed load ends the stream with an error.
 */
package com.evroren.framework.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evroren.framework.beans.FileWithUrl
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File

class FileTarget(
        private val emitter: ObservableEmitter<FileWithUrl>,
        private val url: String,
        private val suffix: String?
) : CustomTarget<File>() {

    override fun onResourceReady(
            resource: File,
            transition: Transition<in File>?
    ) {
        emitter.onNext(
                FileWithUrl(resource, url, suffix)
        )
        emitter.onComplete()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // ignore
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // tryOnError does not throw if the subscriber is already gone.
        emitter.tryOnError(Exception("Failed to load file: $url"))
    }

}
