/*
 * A suspend function object that awaits a request; when errno is 0 it caches the data as JSON and
 * returns it, and for any other errno it throws BusinessException with errno and errmsg.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.beans.HttpResult
import com.evroren.framework.cache.CacheDatabase
import com.evroren.framework.cache.CacheEntity
import com.evroren.miniprompter.application.AppContext
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the request, throws on a non-zero errno and otherwise caches and returns the data.
 */
internal class HandleRequestSuspendAction<T>(
    private val action: suspend () -> HttpResult<T>,
    private val primaryKey: String,
    private val secondaryKey: String,
    private val createTs: Long,
    private val ttl: Long
) : suspend () -> T {

    override suspend fun invoke(): T {
        val result = action.invoke()
        when (result.errno) {
            0 -> {
                // The expiry slot is createTs + ttl, the same as in CacheWriter; for example, 1000
                // + 600 gives 1600.
                val entity = CacheEntity(
                    primaryKey,
                    secondaryKey,
                    Gson().toJson(result.data),
                    createTs,
                    createTs,
                    createTs + ttl
                )
                // This is a fire-and-forget insert on the io scheduler, so the data comes back
                // without waiting for the write to finish.
                CacheDatabase.getInstance(AppContext.appContext).cacheDao()
                    .insertCompletable(entity).subscribeOn(Schedulers.io()).subscribe()
                return result.data
            }
            else -> {
                // A failed result is never written to the cache.
                throw BusinessException(result.errno, result.errmsg)
            }
        }
    }
}
