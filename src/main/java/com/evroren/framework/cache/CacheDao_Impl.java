/*
 * Implements CacheDao with Room's runtime helpers over one table. Writes share one insertion
 * adapter whose INSERT OR REPLACE statement binds a CacheEntity's six columns in order, and each
 * write runs inside its own transaction. Reads take a pooled RoomSQLiteQuery, bind pk, sk and now,
 * and map the first cursor row back to a CacheEntity by column name. The blocking insert runs on
 * the caller's thread, the suspend methods go through CoroutinesRoom.execute, and the Rx methods
 * defer all work until subscription.
 */
package com.evroren.framework.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDao_Impl implements CacheDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused by all three inserts, so they all write identical SQL.
  private final EntityInsertionAdapter<CacheEntity> __insertionAdapterOfCacheEntity;

  // One compiled DELETE shared across calls; acquire and release guard its reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPk;

  public CacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEntity = new EntityInsertionAdapter<CacheEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `caches` (`pk`,`sk`,`content`,`createTs`,`updateTs`,`expireTs`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheEntity entity) {
        // Placeholder order must match the column list above: 1 pk, 2 sk, 3 content, 4 createTs, 5
        // updateTs, 6 expireTs.
        statement.bindString(1, entity.getPk());
        statement.bindString(2, entity.getSk());
        statement.bindString(3, entity.getContent());
        statement.bindLong(4, entity.getCreateTs());
        statement.bindLong(5, entity.getUpdateTs());
        statement.bindLong(6, entity.getExpireTs());
      }
    };
    this.__preparedStmtOfDeleteByPk = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM caches WHERE pk = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CacheEntity entity) {
    // Room's check that this blocking call is not made from a thread held by a suspending
    // transaction; Room also refuses main-thread access unless the database allows it.
    __db.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction; endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAsync(final CacheEntity entity, final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to run the block as a transaction, on Room's transaction executor
    // when not already inside one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCacheEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Completable insertCompletable(final CacheEntity entity) {
    // fromCallable defers the insert until subscription and runs it on the subscribing thread;
    // each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCacheEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteByPk(final String pk, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is bound afresh on each call; release in the outer finally returns
        // it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPk.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, pk);
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed, e.g. 3 when three sk values were cached under this pk,
            // and 0 when none were.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByPk.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<CacheEntity> getCacheSingle(final String pk, final String sk, final long now) {
    final String _sql = "SELECT * FROM caches WHERE pk = ? AND sk = ? AND expireTs > ?";
    // Takes a pooled query object with three argument slots: pk, sk and now.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, sk);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    // createSingle runs the callable on each subscription, so a resubscribed Single queries again
    // with the same bound arguments.
    return RxRoom.createSingle(new Callable<CacheEntity>() {
      @Override
      @Nullable
      public CacheEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfSk = CursorUtil.getColumnIndexOrThrow(_cursor, "sk");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
          final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
          final int _cursorIndexOfExpireTs = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTs");
          final CacheEntity _result;
          // Only the first row is read; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpPk;
            _tmpPk = _cursor.getString(_cursorIndexOfPk);
            final String _tmpSk;
            _tmpSk = _cursor.getString(_cursorIndexOfSk);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final long _tmpCreateTs;
            _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
            final long _tmpUpdateTs;
            _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
            final long _tmpExpireTs;
            _tmpExpireTs = _cursor.getLong(_cursorIndexOfExpireTs);
            _result = new CacheEntity(_tmpPk,_tmpSk,_tmpContent,_tmpCreateTs,_tmpUpdateTs,_tmpExpireTs);
          } else {
            _result = null;
          }
          // No live row becomes an EmptyResultSetException error on the Single; e.g. a row with
          // expireTs 1000 queried with now 1000 fails the strict > test and yields this error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path; the statement is not, because the Single may run
          // again.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the callable is garbage collected, so it keeps
      // its bound arguments for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCache(final String pk, final String sk, final long now,
      final Continuation<? super CacheEntity> $completion) {
    final String _sql = "SELECT * FROM caches WHERE pk = ? AND sk = ? AND expireTs > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pk);
    _argIndex = 2;
    _statement.bindString(_argIndex, sk);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CacheEntity>() {
      @Override
      @Nullable
      public CacheEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfSk = CursorUtil.getColumnIndexOrThrow(_cursor, "sk");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
          final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
          final int _cursorIndexOfExpireTs = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTs");
          final CacheEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPk;
            _tmpPk = _cursor.getString(_cursorIndexOfPk);
            final String _tmpSk;
            _tmpSk = _cursor.getString(_cursorIndexOfSk);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final long _tmpCreateTs;
            _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
            final long _tmpUpdateTs;
            _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
            final long _tmpExpireTs;
            _tmpExpireTs = _cursor.getLong(_cursorIndexOfExpireTs);
            _result = new CacheEntity(_tmpPk,_tmpSk,_tmpContent,_tmpCreateTs,_tmpUpdateTs,_tmpExpireTs);
          } else {
            _result = null;
          }
          // Unlike getCacheSingle, an empty or expired result returns null here instead of an
          // error.
          return _result;
        } finally {
          _cursor.close();
          // Released right after the one run, since a suspend call executes its callable once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because no TypeConverter is involved: every column maps directly to String or long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
