/*
 * Room generates CacheDao_Impl from these declarations. The three inserts write the same row and
 * replace any conflicting one, differing only in how they run: blocking, suspending or as a
 * Completable. The two reads run the same query; the Single fails when no live row matches, and
 * the suspend form returns null.
 */
package com.evroren.framework.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * A row is served only while its expireTs is later than the given now.
 */
@Dao
interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAsync(entity: CacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompletable(entity: CacheEntity): Completable

    /**
     * The comparison is strict: a row with expireTs 5000 is served for now 4999 but not for now
     * 5000.
     */
    @Query("SELECT * FROM caches WHERE pk = :pk AND sk = :sk AND expireTs > :now")
    fun getCacheSingle(pk: String, sk: String, now: Long): Single<CacheEntity>

    @Query("SELECT * FROM caches WHERE pk = :pk AND sk = :sk AND expireTs > :now")
    suspend fun getCache(pk: String, sk: String, now: Long): CacheEntity?

    @Query("DELETE FROM caches WHERE pk = :pk")
    suspend fun deleteByPk(pk: String): Int
}
