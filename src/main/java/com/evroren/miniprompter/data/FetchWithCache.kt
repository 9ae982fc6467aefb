/*
 * Builds the network Single: it subscribes to source on the io scheduler, maps the HttpResult with
 * ResultMapFunction, resumes errors through ErrorResumeFunction, and moves delivery to the main
 * thread.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import rxutils.ErrorResumeFunction
import rxutils.ResultMapFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the request and writes its result to the cache after success.
 */
internal class FetchWithCache<T>(
    private val source: Single<HttpResult<Any>>,
    private val primaryKey: String,
    private val secondaryKey: String,
    private val createTs: Long,
    private val ttl: Long
) : () -> Single<Any> {

    override fun invoke(): Single<Any> {
        // doAfterSuccess comes after observeOn, so CacheWriter is called on the main thread after
        // the value has been delivered; when the chain errors, nothing is written.
        return source
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess(
                CacheWriter<T>(
                    primaryKey,
                    secondaryKey,
                    createTs,
                    ttl
                )
            )
    }
}
