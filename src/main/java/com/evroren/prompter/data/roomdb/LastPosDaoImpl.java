/*
 * Stores and reads a last position and an update timestamp per script id in the LastPosEntity
 * table. The constructor prepares one insertion adapter and two reusable delete statements against
 * the given database, and every DAO method runs its SQL through them. insert blocks the caller,
 * deleteAll defers its work to an RxJava Single, and the lookup and per-script delete run through
 * Room's coroutine helper. Every write is wrapped in begin, setTransactionSuccessful and
 * endTransaction, so an exception rolls it back.
 */
package com.evroren.prompter.data.roomdb;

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

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastPosDaoImpl implements LastPosDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastPosEntity> __insertionAdapterOfLastPosEntity;

  // Reusable compiled DELETE statements; each caller acquires one and releases it in a finally
  // block so later calls can reuse it.
  private final SharedSQLiteStatement __deleteByScriptIdStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  public LastPosDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastPosEntity = new EntityInsertionAdapter<LastPosEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key collides with an existing row overwrite that row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `LastPosEntity` (`scriptId`,`lastPos`,`updateTs`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LastPosEntity value) {
        if (value.getScriptId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getScriptId());
        }
        statement.bindLong(2, value.getLastPos());
        statement.bindLong(3, value.getUpdateTs());
      }
    };
    this.__deleteByScriptIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastPosEntity WHERE scriptId = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastPosEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LastPosEntity item) {
    // the insert runs inside a database transaction
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLastPosEntity.insertAndReturnId(item);
      // Only this call makes endTransaction commit; if insertAndReturnId throws, it is skipped and
      // the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteAll() {
    // Nothing runs until the Single is subscribed, and each new subscription deletes again; it
    // emits the number of rows removed, for example 3 when the table held three rows.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  // Returns Object in the Kotlin suspend form; the value it finally yields is the matching entity,
  // or null when no row matches.
  @Override
  public Object getByScriptId(final String scriptId,
      final Continuation<? super LastPosEntity> continuation) {
    final String _sql = "SELECT * FROM LastPosEntity WHERE scriptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the clause scriptId = NULL, which SQL never treats as true, so a null id
    // always yields a null result.
    if (scriptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scriptId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastPosEntity>() {
      @Override
      public LastPosEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScriptId = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptId");
          final int _cursorIndexOfLastPos = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPos");
          final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
          final LastPosEntity _result;
          // Only the first row is mapped and any further rows are ignored; an empty cursor gives
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpScriptId;
            if (_cursor.isNull(_cursorIndexOfScriptId)) {
              _tmpScriptId = null;
            } else {
              _tmpScriptId = _cursor.getString(_cursorIndexOfScriptId);
            }
            final int _tmpLastPos;
            _tmpLastPos = _cursor.getInt(_cursorIndexOfLastPos);
            final long _tmpUpdateTs;
            _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
            _result = new LastPosEntity(_tmpScriptId,_tmpLastPos,_tmpUpdateTs);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByScriptId(final String scriptId, final Continuation<? super Integer> continuation) {
    // true makes Room run the callable in a transaction, so the explicit begin and end below nest
    // inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteByScriptIdStatement.acquire();
        int _argIndex = 1;
        if (scriptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scriptId);
        }
        __db.beginTransaction();
        try {
          // Returns the number of rows removed, for example 1 when one row matched; a null
          // scriptId matches nothing, which gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __deleteByScriptIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
