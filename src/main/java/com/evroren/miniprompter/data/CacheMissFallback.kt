/*
 * An RxJava error handler for a cache lookup: it logs a cache miss for the key pair and returns
 * the Single that fallback builds in its place.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Falls back to the network request when the cache lookup fails.
 */
internal class CacheMissFallback<T : Any, R>(
    private val primaryKey: String,
    private val secondaryKey: String,
    private val fallback: () -> Single<T>
) : Function<Throwable, SingleSource<out T>> {
    override fun apply(it: Throwable): SingleSource<out T> {
        TLog.verbose(
            Repository.getTag(),
            "$primaryKey,$secondaryKey cache not hit"
        )
        // The Throwable is never inspected, so any error, and not just a missing entry, leads to a
        // new call of fallback.
        return fallback()
    }
}
