/*
 * Fits Single.onErrorResumeNext. Every error that reaches it becomes an ApiException downstream,
 * so subscribers deal with a single error type and read its errorCode and displayMessage.
 */
package rxutils

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.BusinessException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import retrofit2.HttpException

/**
 * Turns any error into a failed Single of ApiException: a BusinessException keeps its errno as
 * code and errmsg as display message, an HTTP error its status code, anything else code -1.
 */
class ErrorResumeFunction<T : Any> : Function<Throwable, SingleSource<T>> {
    override fun apply(e: Throwable): SingleSource<T> {
        val ex = when (e) {
            is ApiException -> e
            is BusinessException -> ApiException(e, e.code).apply {
                errorCode = e.code
                displayMessage = e.errorMessage
            }
            is HttpException -> ApiException(e, e.code()).apply {
                errorCode = e.code()
                displayMessage = e.message()
            }
            else -> ApiException(e, -1).apply { displayMessage = e.message ?: e.toString() }
        }
        return Single.error(ex)
    }
}
