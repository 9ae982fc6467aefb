package com.evroren.miniprompter.data.db;

import androidx.annotation.o0_2;
import androidx.room.d2_2;
import androidx.room.l0_2;
import androidx.room.n_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile InterFansClickedDao _interFansClickedDao;

  @Override
  protected v0.f_2 j(n_2 config) {
    // The version passed here is 1. The two hash strings below must match the identity hash stored
    // in room_master_table.
    final d2_2 _openCallback = new d2_2(config, new d2_2.b_2(1) {
      @Override
      public void a(v0.e_2 db) {
        // The id is AUTOINCREMENT, so ids deleted rows used are not handed out again. The other
        // three columns are NOT NULL.
        db.W("CREATE TABLE IF NOT EXISTS `InterFansClickedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `car_id` TEXT NOT NULL, `openid` TEXT NOT NULL, `createTs` INTEGER NOT NULL)");
        db.W("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema identity hash, and validation compares it on later opens. It
        // must change whenever the schema changes.
        db.W("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6e5d08fd29c4fe964daded405524412')");
      }

      @Override
      public void b(v0.e_2 db) {
        // Destructive path: drops the only table and then notifies every registered callback.
        db.W("DROP TABLE IF EXISTS `InterFansClickedEntity`");
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(v0.e_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(v0.e_2 db) {
        // The database must be assigned before D(db) and the callbacks run, because they may use
        // it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.D(db);
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(v0.e_2 db) {
      }

      @Override
      public void f(v0.e_2 db) {
        // Runs before validation, on the same db handle.
        androidx.room.util.b_2.b(db);
      }

      @Override
      public d2_2.c_2 g(v0.e_2 db) {
        // Expected columns. id is nullable with primary-key position 1, and the other three are
        // NOT NULL with position 0.
        final HashMap<String, androidx.room.util.f_2.a_2> _columnsInterFansClickedEntity = new HashMap<String, androidx.room.util.f_2.a_2>(4);
        _columnsInterFansClickedEntity.put("id", new androidx.room.util.f_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsInterFansClickedEntity.put("car_id", new androidx.room.util.f_2.a_2("car_id", "TEXT", true, 0, null, 1));
        _columnsInterFansClickedEntity.put("openid", new androidx.room.util.f_2.a_2("openid", "TEXT", true, 0, null, 1));
        _columnsInterFansClickedEntity.put("createTs", new androidx.room.util.f_2.a_2("createTs", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.f_2.d_2> _foreignKeysInterFansClickedEntity = new HashSet<androidx.room.util.f_2.d_2>(0);
        final HashSet<androidx.room.util.f_2.f_3> _indicesInterFansClickedEntity = new HashSet<androidx.room.util.f_2.f_3>(0);
        final androidx.room.util.f_2 _infoInterFansClickedEntity = new androidx.room.util.f_2("InterFansClickedEntity", _columnsInterFansClickedEntity, _foreignKeysInterFansClickedEntity, _indicesInterFansClickedEntity);
        final androidx.room.util.f_2 _existingInterFansClickedEntity = androidx.room.util.f_2.a(db, "InterFansClickedEntity");
        // Any mismatch in columns, foreign keys or indices fails the open. The message shows the
        // expected and found table info.
        if (!_infoInterFansClickedEntity.equals(_existingInterFansClickedEntity)) {
          return new d2_2.c_2(false, "InterFansClickedEntity(com.evroren.miniprompter.data.db.InterFansClickedEntity).\n"
                  + " Expected:\n" + _infoInterFansClickedEntity + "\n"
                  + " Found:\n" + _existingInterFansClickedEntity);
        }
        return new d2_2.c_2(true, null);
      }
    }, "c6e5d08fd29c4fe964daded405524412", "27aebb754a4cbc31104122095716505b");
    final v0.f_2.b_2 _sqliteConfig = v0.f_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final v0.f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.c_2> m(
      @o0_2 Map<Class<? extends androidx.room.migration.b_2>, androidx.room.migration.b_2> autoMigrationSpecs) {
    // There are no auto-migrations at version 1.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.b_2>> u() {
    final HashSet<Class<? extends androidx.room.migration.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected l0_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // InterFansClickedEntity is the only table tracked for invalidation.
    return new l0_2(this, _shadowTablesMap, _viewTables, "InterFansClickedEntity");
  }

  // Clears all rows inside a transaction, then reclaims space.
  @Override
  public void f() {
    super.c();
    final v0.e_2 _db = super.s().q1();
    try {
      super.e();
      _db.W("DELETE FROM `InterFansClickedEntity`");
      super.Q();
    } finally {
      super.k();
      // The checkpoint and VACUUM run after the transaction has ended, because VACUUM cannot run
      // inside one. They also run when the delete throws.
      _db.s1("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped if a transaction is still open on this connection.
      if (!_db.i2()) {
        _db.W("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InterFansClickedDao.class, InterFansClickedDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy init. The volatile field makes the unsynchronized first read see a fully
  // built DAO.
  @Override
  public InterFansClickedDao interFansClickedDao() {
    if (_interFansClickedDao != null) {
      return _interFansClickedDao;
    } else {
      synchronized(this) {
        if(_interFansClickedDao == null) {
          _interFansClickedDao = new InterFansClickedDaoImpl(this);
        }
        return _interFansClickedDao;
      }
    }
  }
}
