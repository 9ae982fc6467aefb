/*
 * A Room database that exposes CacheDao over CacheEntity rows, built lazily as a single shared
 * instance per process.
 */
package com.evroren.framework.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CacheEntity::class], version = 2)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: CacheDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second read
         * inside synchronized stops two threads from each building a database.
         */
        fun getInstance(context: Context): CacheDatabase {
            return instance
                    ?: synchronized(this) {
                        instance
                                ?: buildDatabase(context).also { instance = it }
                    }
        }

        // Builds the Room database stored in caches.db
        private fun buildDatabase(context: Context): CacheDatabase {
            // The application context keeps the singleton from holding an activity, and a schema
            // version change drops the tables and loses cached rows.
            return Room.databaseBuilder(context.applicationContext,
                    CacheDatabase::class.java, "caches.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
