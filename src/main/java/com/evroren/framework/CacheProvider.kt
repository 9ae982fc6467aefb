/*
 * Gets the shared CacheDatabase for a context and returns its CacheDao.
 */
package com.evroren.framework

import android.content.Context

import com.evroren.framework.cache.CacheDao
import com.evroren.framework.cache.CacheDatabase

object CacheProvider {
    fun getCacheDao(context: Context): CacheDao {
        val database = CacheDatabase.getInstance(context)
        return database.cacheDao()
    }


}
