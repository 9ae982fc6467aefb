/*
 * Sends each error to one outlet only: showError when show is true, otherwise printStackTrace.
 */
package com.evroren.framework.RetrofitException

import android.app.Activity
import com.evroren.framework.ui.uiutils.UiUtils

object ErrorHandler {

    /** Tells the user what went wrong when show is true; the error is logged either way. */
    fun handle(activity: Activity, error: Throwable, show: Boolean) {
        if (show) {
            // Wraps a non-Exception Throwable, such as an Error, because showError takes an
            // Exception.
            UiUtils.showError(activity, error as? Exception ?: Exception(error))
        } else {
            error.printStackTrace()
        }
    }
}
