/*
 * Implements FlashMsgDao against a RoomDatabase, mapping FlashMsgEntity to the id, text and
 * createTs columns. Writes run inside a begin/setSuccessful/end transaction so that a failure
 * rolls back. The Single methods wrap that work in a Callable that runs on subscription, while
 * insert runs at once. Reads bind a pooled RoomSQLiteQuery, walk a Cursor, and build entities
 * through the three-argument constructor; the LiveData reads are registered with the invalidation
 * tracker so that they run again after FlashMsgEntity changes.
 */
package com.evroren.prompter.data.roomdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlashMsgDaoImpl implements FlashMsgDao {
  private final RoomDatabase database;

  /**
   * Prepared once and reused; its INSERT OR REPLACE deletes any row with the same id before
   * inserting the new one.
   */
  private final EntityInsertionAdapter<FlashMsgEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FlashMsgEntity> deletionAdapter;

  /**
   * A shared statement must be acquired before use and released afterwards so that the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement clearStatement;

  public FlashMsgDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FlashMsgEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FlashMsgEntity` (`id`,`text`,`createTs`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FlashMsgEntity entity) {
        // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        // createTs is a primitive long, so it is always bound and never NULL.
        statement.bindLong(3, entity.getCreateTs());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FlashMsgEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FlashMsgEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FlashMsgEntity entity) {
        // A null id binds NULL, and because "id = NULL" is never true in SQL, the entity deletes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FlashMsgEntity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // None of the columns needs a type converter.
    return Collections.emptyList();
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, so an empty table gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          clearStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteItems(final List<FlashMsgEntity> vlist) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple adds up the rows affected by each entity; entities whose id is absent
          // contribute 0, and an empty list gives 0.
          final int _total = deletionAdapter.handleMultiple(vlist);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public long insert(final FlashMsgEntity weGalleryEntity) {
    // This synchronous insert first runs the check in
    // assertNotSuspendingTransaction(). The Single variants run their work when
    // subscribed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the new id when the entity's id was null.
      final long _result = insertionAdapter.insertAndReturnId(weGalleryEntity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<FlashMsgEntity> getFirst() {
    // All rows are selected, but only the first one the cursor reaches is used.
    final String _sql = "SELECT * FROM FlashMsgEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<FlashMsgEntity>() {
      // The pooled statement is released only when this Callable is garbage-collected, so each
      // subscription to the same Single reuses the one bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public FlashMsgEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
          final FlashMsgEntity _result;
          // An empty cursor leaves _result null, and the exception below turns that into an error
          // on the Single, since a Single cannot emit null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final long _tmpCreateTime;
            // The column is NOT NULL in the schema, so it is read as a long with no null check.
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new FlashMsgEntity(_tmpId,_tmpTextContent,_tmpCreateTime);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<FlashMsgEntity>> getLatest(final int count) {
    final String _sql = "SELECT * FROM (SELECT * FROM FlashMsgEntity ORDER BY id DESC limit ?) tt ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is bound once, when getLatest is called, so every re-run of the LiveData uses the same
    // limit; in SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, count);
    // The tracker runs the Callable again whenever FlashMsgEntity is invalidated; false means the
    // query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"FlashMsgEntity"}, false, new Callable<List<FlashMsgEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FlashMsgEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
          // The list is sized from the cursor's row count, so an empty table gives an empty list
          // rather than null.
          final List<FlashMsgEntity> _result = new ArrayList<FlashMsgEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlashMsgEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new FlashMsgEntity(_tmpId,_tmpTextContent,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final FlashMsgEntity entity) {
    // Same insert as insert(), but it runs on subscription and skips the suspending-transaction
    // check.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final long _result = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<FlashMsgEntity>> getAll() {
    final String _sql = "SELECT * FROM FlashMsgEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same mapping as getLatest, but with no bound arguments and rows in the order SQLite returns
    // them.
    return database.getInvalidationTracker().createLiveData(new String[] {"FlashMsgEntity"}, false, new Callable<List<FlashMsgEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FlashMsgEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
          final List<FlashMsgEntity> _result = new ArrayList<FlashMsgEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlashMsgEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTextContent;
            if (_cursor.isNull(_cursorIndexOfTextContent)) {
              _tmpTextContent = null;
            } else {
              _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new FlashMsgEntity(_tmpId,_tmpTextContent,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
