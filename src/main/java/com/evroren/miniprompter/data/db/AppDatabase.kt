/*
 * Room database holding the table of clicked inter-fans entities, created lazily as one instance
 * per process. Callers get it through getDatabase, which builds it once under a lock and reuses it
 * afterwards.
 */
package com.evroren.miniprompter.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room 数据库单例；统一通过 [getDatabase] 获取。
 */
@Database(
    entities = [
        InterFansClickedEntity::class,
    ],
    version = 1,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun interFansClickedDao(): InterFansClickedDao

    companion object {
        private const val DATABASE_FILE_NAME = "miniprompter.db"

        /**
         * Volatile so a thread reading outside the lock sees an instance that another thread has
         * published.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /** 单例访问入口；多次调用返回同一实例。 */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so that two threads racing past the first check
                // build only one database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Uses the application context so the instance does not keep the caller's context. A
         * schema version change drops and recreates the tables, losing stored rows, instead of
         * requiring a migration.
         */
        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                DATABASE_FILE_NAME,
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
