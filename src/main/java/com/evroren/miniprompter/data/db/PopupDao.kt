/*
 * Stores per-popup display records in SQLite through WeAssistDbHelper. Each row is keyed by a
 * popup id and holds when the popup was last shown and how many times. Write methods open the
 * writable database, run one statement in a transaction and report a Boolean, printing and
 * swallowing exceptions. Reads build PopupShowInfo from a cursor. The helper calls createTable and
 * dropTable to build and rebuild the schema. The helper and a background handler thread are
 * created on first use of the object, and close shuts both down.
 */
package com.evroren.miniprompter.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.PopupShowInfo

/**
 * 弹窗展示记录（表 `wepopup`，列 `id / last_time / show_times`）的 DAO，
 * 以 object 单例 + SQLiteOpenHelper 实现。
 */
object PopupDao {

    private val TAG: String = PopupDao::class.java.simpleName
    /**
     * Only gates the row-count log in deleteAll.
     */
    private const val DEBUG = true

    const val TABLE_NAME = "wepopup"
    const val COLUMN_ID = "id"
    const val COLUMN_LAST_TIME = "last_time"
    const val COLUMN_SHOW_TIMES = "show_times"

    /**
     * Created when the object is first accessed, using AppContext.appContext.
     */
    private val dbHelper: WeAssistDbHelper = WeAssistDbHelper(AppContext.appContext)

    /**
     * The looper thread starts when the object initializes and stops only in close.
     */
    private val handler: Handler = Handler(
        HandlerThread("weassist_popup_db").apply { start() }.looper,
    )

    /** 清空整张表，返回受影响的行数。 */
    fun deleteAll(): Int {
        // Stays 0 when delete throws, so a failure and an already empty table both report 0.
        var num = 0
        try {
            val db = dbHelper.readableDatabase
            // A null where clause deletes every row, and the call returns how many rows were
            // removed.
            num = db!!.delete(TABLE_NAME, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (DEBUG) Log.d(TAG, "clear $num items")
        return num
    }

    /** 按 id 删除一行，成功返回 true。 */
    fun deleteById(id: String): Boolean {
        TLog.verbose(TAG, "deleteById")
        var db: SQLiteDatabase? = null
        // Starts true and is cleared only by an exception, so deleting an id that has no row still
        // returns true.
        var success = true
        try {
            db = dbHelper.writableDatabase
            db!!.beginTransaction()
            db.delete(TABLE_NAME, "$COLUMN_ID = ?", arrayOf(id))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            success = false
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls it back. db stays null
            // if opening failed, so the ?. call skips it.
            db?.endTransaction()
        }
        return success
    }

    /** 按 id 查询一行；不存在时返回 null。 */
    fun queryById(id: String): PopupShowInfo? {
        var id_info: PopupShowInfo? = null
        // Unlike the write methods, exceptions from opening or querying propagate to the caller.
        val db = dbHelper.readableDatabase
        val cursor = db.query(
            TABLE_NAME, null, "$COLUMN_ID=?", arrayOf(id),
            null, null, "$COLUMN_LAST_TIME ASC",
        )
        // An empty result is logged as an error and null is returned.
        if (cursor == null || cursor.count <= 0) {
            Log.e(TAG, "getAllData cursor is null or count <=0")
        } else {
            // Reads the first row and stops; id is the primary key, so at most one row can match.
            while (cursor.moveToNext()) {
                id_info = cursorToPopupShowInfo(cursor)
                break
            }
        }
        cursor?.close()
        return id_info
    }

    fun createTable(db: SQLiteDatabase) {
        // IF NOT EXISTS makes repeated calls harmless. id is the primary key, last_time defaults
        // to the current local time as a datetime string, and show_times defaults to 0.
        val createPopupTableSql = ("CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + '('
            + COLUMN_ID + " VARCHAR(64) PRIMARY KEY,"
            + COLUMN_LAST_TIME + " DATETIME NOT NULL DEFAULT (datetime(CURRENT_TIMESTAMP,'localtime'))"
            + ',' + COLUMN_SHOW_TIMES + " INTEGER DEFAULT 0"
            + ')')
        db.execSQL(createPopupTableSql)
    }

    /**
     * Adds a new row; a row with the same id makes insertOrThrow raise on the primary-key
     * conflict, so the call returns false.
     */
    fun insert(item: PopupShowInfo): Boolean {
        TLog.verbose(TAG, "insert")
        var db: SQLiteDatabase? = null
        var success = true
        try {
            db = dbHelper.writableDatabase
            db!!.beginTransaction()
            val cv = ContentValues()
            cv.put(COLUMN_ID, item.id)
            cv.put(COLUMN_LAST_TIME, item.last_time)
            cv.put(COLUMN_SHOW_TIMES, item.show_times)
            // The inner catch clears success without marking the transaction successful, so
            // endTransaction rolls the insert back.
            try {
                db.insertOrThrow(TABLE_NAME, null, cv)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                success = false
                e.printStackTrace()
            }
        } catch (e: Exception) {
            success = false
            e.printStackTrace()
        } finally {
            db?.endTransaction()
        }
        return success
    }

    /**
     * CONFLICT_REPLACE deletes any row with the same id and inserts the new values, so every
     * column comes from item and a missing row is simply inserted.
     */
    fun insertOrUpdate(item: PopupShowInfo): Boolean {
        TLog.verbose(TAG, "insertOrUpdate")
        var db: SQLiteDatabase? = null
        var success = true
        try {
            db = dbHelper.writableDatabase
            db!!.beginTransaction()
            val cv = ContentValues()
            cv.put(COLUMN_ID, item.id)
            cv.put(COLUMN_LAST_TIME, item.last_time)
            cv.put(COLUMN_SHOW_TIMES, item.show_times)
            val existingId = item.id
            try {
                db.insertWithOnConflict(
                    TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE,
                )
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                success = false
                e.printStackTrace()
            }
        } catch (e: Exception) {
            success = false
            e.printStackTrace()
        } finally {
            db?.endTransaction()
        }
        return success
    }

    /**
     * Stops the background looper and closes the helper's database. A later call that opens the
     * database through the helper reopens it, but the handler thread stays stopped.
     */
    @Synchronized
    fun close() {
        handler.looper.quit()
        dbHelper.close()
    }

    /**
     * Writes last_time and show_times (and id, with the same value) to the row matching item.id. A
     * missing row changes nothing and still returns true.
     */
    fun update(item: PopupShowInfo): Boolean {
        TLog.verbose(TAG, "update")
        var db: SQLiteDatabase? = null
        var success = true
        try {
            db = dbHelper.writableDatabase
            db!!.beginTransaction()
            val cv = ContentValues()
            cv.put(COLUMN_ID, item.id)
            cv.put(COLUMN_LAST_TIME, item.last_time)
            cv.put(COLUMN_SHOW_TIMES, item.show_times)
            db.update(TABLE_NAME, cv, "$COLUMN_ID = ?", arrayOf(item.id))
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            success = false
            e.printStackTrace()
        } finally {
            db?.endTransaction()
        }
        return success
    }

    /**
     * oldVersion and newVersion are ignored; the table is dropped unconditionally, discarding
     * every record.
     */
    fun dropTable(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
    }

    /**
     * Looks up columns by name, so the cursor must include all three columns; the null projection
     * in queryById selects them all.
     */
    private fun cursorToPopupShowInfo(cursor: Cursor): PopupShowInfo {
        return PopupShowInfo(
            cursor.getString(cursor.getColumnIndex(COLUMN_ID)),
            cursor.getLong(cursor.getColumnIndex(COLUMN_LAST_TIME)),
            cursor.getInt(cursor.getColumnIndex(COLUMN_SHOW_TIMES)),
        )
    }

    private fun now(): Long = System.currentTimeMillis()
}
