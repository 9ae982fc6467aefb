/*
 * SQLiteOpenHelper for the weassistapp.db file, whose schema is the popup table defined by
 * PopupDao. On first creation it asks PopupDao to create the table. On a version upgrade it drops
 * that table and recreates it, so stored popup records are lost.
 */
package com.evroren.miniprompter.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.evroren.framework.utils.TLog

class WeAssistDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val TAG: String = WeAssistDbHelper::class.java.simpleName

    override fun onCreate(db: SQLiteDatabase) {
        TLog.verbose(TAG, "onCreate")
        PopupDao.createTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        TLog.verbose(TAG, "onUpgrade")
        PopupDao.dropTable(db, oldVersion, newVersion)
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "weassistapp.db"
        /**
         * Raising this number makes the helper call onUpgrade on existing databases the next time
         * they are opened.
         */
        private const val DATABASE_VERSION = 6
    }
}
