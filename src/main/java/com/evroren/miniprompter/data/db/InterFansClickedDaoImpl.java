/*
 * Implements the click-record DAO against the Room database passed to the constructor. Insert
 * replaces any row with a conflicting key and returns the row id. The lookup returns the first row
 * matching both a car id and an openid. deleteAll empties the table and returns how many rows it
 * removed. Each method hands a Callable to CoroutinesRoom.execute together with the caller's
 * continuation, which is resumed with the result. The insertion adapter and the delete statement
 * are built once in the constructor and reused on every call.
 */
package com.evroren.miniprompter.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterFansClickedDaoImpl implements InterFansClickedDao {
  private final RoomDatabase __db;

  // Holds the prepared INSERT statement and reuses it across inserts.
  private final EntityInsertionAdapter<InterFansClickedEntity> __insertionAdapterOfInterFansClickedEntity;

  // Shared DELETE statement; every acquire must be paired with a release.
  private final SharedSQLiteStatement __deleteAdapterOfInterFansClickedEntity;

  public InterFansClickedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterFansClickedEntity = new EntityInsertionAdapter<InterFansClickedEntity>(__db) {
      @Override
      public String createQuery() {
        // Values are bound by position, in this column order, at positions 1 to 4.
        return "INSERT OR REPLACE INTO `InterFansClickedEntity` (`id`,`car_id`,`openid`,`createTs`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InterFansClickedEntity entity) {
        // A null id binds NULL, so SQLite assigns the next key. A set id replaces any existing row
        // with that key; for example, id 5 overwrites row 5.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The table declares car_id and openid NOT NULL with no default. A null value here
        // therefore makes the insert fail instead of being replaced.
        if (entity.getCar_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCar_id());
        }
        if (entity.getOpenid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOpenid());
        }
        // createTs is a primitive long, so it is always bound as a value.
        statement.bindLong(4, entity.getCreateTs());
      }
    };
    this.__deleteAdapterOfInterFansClickedEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InterFansClickedEntity";
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final InterFansClickedEntity interFansClicked,
      final kotlin.coroutines.Continuation<? super Long> continuation) {
    // The true argument marks this as running inside a transaction. If the work throws,
    // setTransactionSuccessful() is skipped and endTransaction() rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the inserted row's id. With a null id on an empty table this is 1; with an
          // explicit id it is that id.
          final long _result = __insertionAdapterOfInterFansClickedEntity.insertAndReturnId(interFansClicked);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByCarIdAndOpenId(final String car_id, final String openid,
      final kotlin.coroutines.Continuation<? super InterFansClickedEntity> continuation) {
    // Both columns are compared with =. Because NULL = NULL is never true in SQL, a null argument
    // matches nothing and the result is null.
    final String _sql = "SELECT * FROM InterFansClickedEntity WHERE car_id = ? AND openid = ?";
    // Takes a pooled query with two bind slots; it is released in the finally block once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (car_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, car_id);
    }
    _argIndex = 2;
    if (openid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openid);
    }
    // Lets cancelling the coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InterFansClickedEntity>() {
      @Override
      public InterFansClickedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the mapping does not depend on SELECT *
          // ordering. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
          final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
          final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
          final InterFansClickedEntity _result;
          // Only the first row is mapped and any further matches are ignored. When nothing
          // matches, the result is null.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
            }
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            final long _tmpCreateTs;
            // createTs is NOT NULL in the table, so it is read directly as a long with no null
            // check.
            _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
            _result = new InterFansClickedEntity(_tmpId,_tmpCarId,_tmpOpenid,_tmpCreateTs);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both freed, even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation<? super Integer> continuation) {
    // true runs the work in a transaction, as insert does.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction begins and released in finally, so the shared statement
        // is returned for reuse even on failure.
        final SupportSQLiteStatement _stmt = __deleteAdapterOfInterFansClickedEntity.acquire();
        __db.beginTransaction();
        try {
          Integer _result;
          // Number of rows deleted: for example, 3 for a table with three rows, or 0 for an empty
          // table.
          _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __deleteAdapterOfInterFansClickedEntity.release(_stmt);
        }
      }
    }, continuation);
  }
}
