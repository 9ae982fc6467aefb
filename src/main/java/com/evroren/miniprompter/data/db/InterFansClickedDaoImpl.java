package com.evroren.miniprompter.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.a2_2;
import androidx.room.e2_2;
import androidx.room.l2_2;
import androidx.room.w_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import v0.j_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterFansClickedDaoImpl implements InterFansClickedDao {
  private final a2_2 __db;

  private final w_2<InterFansClickedEntity> __insertionAdapterOfInterFansClickedEntity;

  private final l2_2 __deleteAdapterOfInterFansClickedEntity;

  public InterFansClickedDaoImpl(final a2_2 __db) {
    this.__db = __db;
    // A single prepared-insert adapter is shared by every insert call.
    this.__insertionAdapterOfInterFansClickedEntity = new w_2<InterFansClickedEntity>(__db) {
      @Override
      public String e() {
        return "INSERT OR REPLACE INTO `InterFansClickedEntity` (`id`,`car_id`,`openid`,`createTs`) VALUES (?,?,?,?)";
      }

      @Override
      public void i(final j_2 statement,
          final InterFansClickedEntity entity) {
        // A null id binds NULL, so SQLite assigns the next autoincrement value.
        if (entity.getIdOrNull() == null) {
          statement.X1(1);
        } else {
          statement.U0(1, entity.getIdOrNull());
        }
        // A NULL car_id or openid would violate NOT NULL and make the statement throw.
        if (entity.getCarIdString() == null) {
          statement.X1(2);
        } else {
          statement.X(2, entity.getCarIdString());
        }
        if (entity.getOpenidString() == null) {
          statement.X1(3);
        } else {
          statement.X(3, entity.getOpenidString());
        }
        // createTs is a primitive and is always bound.
        statement.U0(4, entity.getCreateTsValue());
      }
    };
    this.__deleteAdapterOfInterFansClickedEntity = new l2_2(__db) {
      @Override
      public String e() {
        return "DELETE FROM InterFansClickedEntity";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final InterFansClickedEntity interFansClicked,
      final kotlin.coroutines.d_2<? super Long> continuation) {
    // The true argument marks this as running inside a transaction. If the work throws, Q() is
    // skipped and k() rolls back.
    return androidx.room.j_2.c(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.e();
        try {
          final long _result = __insertionAdapterOfInterFansClickedEntity.m(interFansClicked);
          __db.Q();
          return _result;
        } finally {
          __db.k();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByCarIdAndOpenId(final String car_id, final String openid,
      final kotlin.coroutines.d_2<? super InterFansClickedEntity> continuation) {
    final String _sql = "SELECT * FROM InterFansClickedEntity WHERE car_id = ? AND openid = ?";
    // Acquires a statement with 2 bind slots, and it is released in the finally block below.
    final e2_2 _statement = e2_2.h(_sql, 2);
    int _argIndex = 1;
    if (car_id == null) {
      _statement.X1(_argIndex);
    } else {
      _statement.X(_argIndex, car_id);
    }
    _argIndex = 2;
    if (openid == null) {
      _statement.X1(_argIndex);
    } else {
      _statement.X(_argIndex, openid);
    }
    // The signal lets the coroutine cancel a running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.b_2.a();
    return androidx.room.j_2.b(__db, false, _cancellationSignal, new Callable<InterFansClickedEntity>() {
      @Override
      public InterFansClickedEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.b_2.f(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so they stay correct even if the table's column
          // order differs.
          final int _cursorIndexOfId = androidx.room.util.a_2.e(_cursor, "id");
          final int _cursorIndexOfCarId = androidx.room.util.a_2.e(_cursor, "car_id");
          final int _cursorIndexOfOpenid = androidx.room.util.a_2.e(_cursor, "openid");
          final int _cursorIndexOfCreateTs = androidx.room.util.a_2.e(_cursor, "createTs");
          final InterFansClickedEntity _result;
          // Only the first row is read, and an empty cursor yields null.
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
            _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
            _result = new InterFansClickedEntity(_tmpId,_tmpCarId,_tmpOpenid,_tmpCreateTs);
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
  public Object deleteAll(final kotlin.coroutines.d_2<? super Integer> continuation) {
    return androidx.room.j_2.c(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquires the shared delete statement, and it is returned to the adapter in the finally
        // block.
        final j_2 _stmt = __deleteAdapterOfInterFansClickedEntity.b();
        __db.e();
        try {
          Integer _result;
          // The result is the number of rows deleted, and 0 means the table was already empty.
          _result = _stmt.h0();
          __db.Q();
          return _result;
        } finally {
          __db.k();
          __deleteAdapterOfInterFansClickedEntity.h(_stmt);
        }
      }
    }, continuation);
  }
}
