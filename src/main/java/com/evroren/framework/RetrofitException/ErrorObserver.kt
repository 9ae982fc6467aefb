/*
 * Base SingleObserver that sends every error to onRetrofitError as an ApiException.
 */
package com.evroren.framework.RetrofitException

import io.reactivex.rxjava3.core.SingleObserver

abstract class ErrorObserver<T : Any> : SingleObserver<T> {

    abstract fun onRetrofitError(apiEx: ApiException)

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is ApiException) {
            onRetrofitError(e)
        } else {
            // Errors that are not ApiException are wrapped with code -1.
            onRetrofitError(ApiException(e, -1))
        }
    }


}
