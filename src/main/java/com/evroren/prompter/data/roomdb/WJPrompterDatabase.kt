/*
 * Declares the Room database that holds the flash-message and last-position tables. It builds one
 * shared instance lazily, using double-checked locking.
 */
package com.evroren.prompter.data.roomdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [FlashMsgEntity::class, LastPosEntity::class],
    version = 2
)
abstract class WJPrompterDatabase : RoomDatabase() {
    abstract fun flashMsgDao(): FlashMsgDao
    abstract fun lastPosDao(): LastPosDao

    companion object {

        @Volatile
        private var INSTANCE: WJPrompterDatabase? = null
        fun getDatabase(context: Context): WJPrompterDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock, because another thread may have built the
                // database while this one waited.
                INSTANCE ?: run {
                    val instance = buildDatabase(context)
                    INSTANCE = instance
                    // return instance
                    instance
                }
            }
        }

        /**
         * Uses the application context so that the singleton never holds an Activity. On a version
         * change with no migration, the tables are dropped and recreated, and their rows are lost.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                WJPrompterDatabase::class.java,
                "wjprompter.db"
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
