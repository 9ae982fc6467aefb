/*
 * Rx error handler that logs the throwable's message and passes the throwable, with the activity,
 * to ErrorHandler.handle. accept forwards to handleError.
 */
package com.evroren.miniprompter.ui.uiutils

import android.app.Activity
import com.evroren.framework.RetrofitException.ErrorHandler
import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val activity: Activity) : Consumer<Throwable> {

    fun handleError(error: Throwable) {
        TLog.verbose("WeAssistAppUIUtils", "onError -- ${error.message}")
        ErrorHandler.handle(activity, error, true)
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
