/*
 * An RxJava map step: throwing inside apply turns any nonzero errno into an onError signal
 * carrying the BusinessException, so downstream subscribers receive only the data of successful
 * replies.
 */
package rxutils

import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.beans.HttpResult
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps the server envelope: data on errno 0, otherwise a BusinessException(errno, errmsg).
 */
class ResultMapFunction<T : Any> : Function<HttpResult<T>, T> {
    override fun apply(result: HttpResult<T>): T {
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }
}
