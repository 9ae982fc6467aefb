/*
 * Maps the CacheEntity from a cache lookup to a Single of the stored value, and logs a cache hit
 * for the key pair.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.evroren.framework.cache.CacheEntity
import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.Type

/**
 * Turns a cached entry back into a value of the given type.
 */
internal class CachedValueMapper<T : Any, R>(
    private val primaryKey: String,
    private val secondaryKey: String,
    private val type: Type
) : Function<CacheEntity, SingleSource<out T>> {

    override fun apply(it: CacheEntity): SingleSource<out T> {
        TLog.verbose(
            Repository.getTag(),
            "$primaryKey,$secondaryKey from cache"
        )
        // Gson reads content as the given Type, so that Type must match what was written; a parse
        // error thrown here fails the stream.
        val value: T = Gson().fromJson(it.content, type)
        return Single.just(value)
    }

}
