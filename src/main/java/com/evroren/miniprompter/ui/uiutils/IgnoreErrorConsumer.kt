/*
 * Shared Rx error consumer that swallows every throwable passed to it.
 */
package com.evroren.miniprompter.ui.uiutils

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors are deliberately ignored
    }
}
