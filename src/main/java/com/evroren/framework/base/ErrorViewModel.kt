/*
 * Turns caught exceptions into a user-facing message published through LiveData, printing each
 * stack trace first.
 */
package com.evroren.framework.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evroren.framework.RetrofitException.BusinessException
import java.net.UnknownHostException

open class ErrorViewModel : ViewModel() {
    var message: MutableLiveData<String> = MutableLiveData()

    /**
     * Assigns value rather than posting, so callers must be on the main thread.
     */
    fun postError(e: Exception) {
        e.printStackTrace()
        // Business errors show their own errorMessage, a failed host lookup shows a fixed network
        // hint, and anything else shows the exception message, which may be null.
        when (e) {
            is BusinessException -> {
                message.value = e.errorMessage
            }
            is UnknownHostException -> message.value = "请检查网络连接"
            else -> message.value = e.message
        }
    }
}
