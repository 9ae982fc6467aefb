/*
 * A Room row for the caches table storing content text with creation, update and expiry
 * timestamps; the secondary constructor stamps both create and update times with the current epoch
 * milliseconds.
 */
package com.evroren.framework.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * Rows are unique per pk and sk pair, so one pk can hold several rows under different sk values.
 */
@Entity(tableName = "caches", primaryKeys = ["pk", "sk"])
data class CacheEntity(@ColumnInfo(name = "pk")
          val pk: String, @ColumnInfo(name = "sk")
          val sk: String, @ColumnInfo(name = "content")
          val content: String, @ColumnInfo(name = "createTs")
          val createTs: Long, @ColumnInfo(name = "updateTs")
          val updateTs: Long, @ColumnInfo(name = "expireTs")
          val expireTs: Long) {
    /** Created and updated now. */
    @Ignore
    constructor(pk: String, sk: String, content: String, expireTs: Long) :
            this(pk, sk, content, System.currentTimeMillis(), System.currentTimeMillis(), expireTs)
}
