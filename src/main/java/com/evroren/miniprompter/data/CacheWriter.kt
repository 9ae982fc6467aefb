/*
 * An RxJava Consumer that turns a loaded value into JSON and inserts it into the cache database
 * under the primary and secondary keys.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.evroren.framework.cache.CacheDatabase
import com.evroren.framework.cache.CacheEntity
import com.evroren.miniprompter.application.AppContext
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Stores a successfully loaded value in the cache database.
 */
internal class CacheWriter<T>(
    private val primaryKey: String,
    private val secondaryKey: String,
    private val createTs: Long,
    private val ttl: Long
) : Consumer<Any> {

    override fun accept(it: Any) {
        // Gson serializes the runtime object, so the stored JSON has the shape of the loaded value
        // and not of T.
        val value = Gson().toJson(it)
        // createTs goes into both timestamp slots, and the last slot gets createTs + ttl; for
        // example, createTs 1000 and ttl 600 store 1600.
        val entity = CacheEntity(
            primaryKey,
            secondaryKey,
            value,
            createTs,
            createTs,
            createTs + ttl
        )
        // The insert runs on the io scheduler and onErrorComplete drops any failure, so accept
        // returns at once and a failed write never reaches the caller.
        CacheDatabase.getInstance(AppContext.appContext).cacheDao()
            .insertCompletable(entity).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
