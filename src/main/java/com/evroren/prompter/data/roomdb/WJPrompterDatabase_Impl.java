package com.evroren.prompter.data.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 2 with two tables. The identity hash written at creation must equal the first
 * hash passed to RoomOpenHelper, or the open fails validation.
 */
public final class WJPrompterDatabase_Impl extends WJPrompterDatabase {
  /**
   * volatile makes the double-checked lazy init in flashMsgDao() and lastPosDao() publish a fully
   * built DAO.
   */
  private volatile FlashMsgDao _flashMsgDao;

  private volatile LastPosDao _lastPosDao;

  @Override
  protected v0.f_2 j(DatabaseConfiguration config) {
    // The 2 is the schema version. Raising it without a migration routes the open through the
    // destructive or migration path.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(final v0.e_2 _db) {
        // AUTOINCREMENT makes SQLite never reuse a deleted id. getLatest relies on id order
        // matching insert order.
        _db.W("CREATE TABLE IF NOT EXISTS `FlashMsgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `createTs` INTEGER NOT NULL)");
        _db.W("CREATE TABLE IF NOT EXISTS `LastPosEntity` (`scriptId` TEXT NOT NULL, `lastPos` INTEGER NOT NULL, `updateTs` INTEGER NOT NULL, PRIMARY KEY(`scriptId`))");
        _db.W("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash that later opens compare against.
        _db.W("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93c032621044af6306482e0de279504a')");
      }

      @Override
      public void b(final v0.e_2 _db) {
        // This callback drops both tables before the callbacks in h are notified, which loses all
        // data.
        _db.W("DROP TABLE IF EXISTS `FlashMsgEntity`");
        _db.W("DROP TABLE IF EXISTS `LastPosEntity`");
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(final v0.e_2 _db) {
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final v0.e_2 _db) {
        // The database handle is stored before the callbacks in h run, so they see an initialized
        // database.
        WJPrompterDatabase_Impl.this.a = _db;
        D(_db);
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(final v0.e_2 _db) {
      }

      @Override
      public void f(final v0.e_2 _db) {
        DBUtil.b(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(final v0.e_2 _db) {
        final HashMap<String, TableInfo.Column> _columnsFlashMsgEntity = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, notNull, primary-key position, default and origin. The
        // id column is nullable because it is an INTEGER PRIMARY KEY that SQLite assigns.
        _columnsFlashMsgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFlashMsgEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsFlashMsgEntity.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlashMsgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlashMsgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlashMsgEntity = new TableInfo("FlashMsgEntity", _columnsFlashMsgEntity, _foreignKeysFlashMsgEntity, _indicesFlashMsgEntity);
        final TableInfo _existingFlashMsgEntity = TableInfo.a(_db, "FlashMsgEntity");
        // Any drift between the entity and the on-disk table, such as a column, type, nullability
        // or key difference, fails the open with both descriptions in the message.
        if (!_infoFlashMsgEntity.equals(_existingFlashMsgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FlashMsgEntity(com.evroren.prompter.data.roomdb.FlashMsgEntity).\n"
                  + " Expected:\n" + _infoFlashMsgEntity + "\n"
                  + " Found:\n" + _existingFlashMsgEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPosEntity = new HashMap<String, TableInfo.Column>(3);
        // scriptId is the sole primary key at position 1, so there is one row per script.
        _columnsLastPosEntity.put("scriptId", new TableInfo.Column("scriptId", "TEXT", true, 1, null, 1));
        _columnsLastPosEntity.put("lastPos", new TableInfo.Column("lastPos", "INTEGER", true, 0, null, 1));
        _columnsLastPosEntity.put("updateTs", new TableInfo.Column("updateTs", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPosEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPosEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPosEntity = new TableInfo("LastPosEntity", _columnsLastPosEntity, _foreignKeysLastPosEntity, _indicesLastPosEntity);
        final TableInfo _existingLastPosEntity = TableInfo.a(_db, "LastPosEntity");
        if (!_infoLastPosEntity.equals(_existingLastPosEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LastPosEntity(com.evroren.prompter.data.roomdb.LastPosEntity).\n"
                  + " Expected:\n" + _infoLastPosEntity + "\n"
                  + " Found:\n" + _existingLastPosEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93c032621044af6306482e0de279504a", "8b3d2c9b7a8db6fbcc6ba9d0879d1213");
    final v0.f_2.b_2 _sqliteConfigBuilder = v0.f_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final v0.f_2 _helper = config.c.a(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, and u() returns a matching empty set.
    return Arrays.asList();
  }

  @Override
  protected InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed. LiveData queries re-run only when one of them changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FlashMsgEntity","LastPosEntity");
  }

  @Override
  public void f() {
    super.c();
    // The writable database is obtained before the transaction starts. The table rows are cleared
    // inside it, and the file is compacted after it ends.
    final v0.e_2 _db = super.s().q1();
    try {
      super.e();
      _db.W("DELETE FROM `FlashMsgEntity`");
      _db.W("DELETE FROM `LastPosEntity`");
      super.Q();
    } finally {
      super.k();
      // The checkpoint and VACUUM run after the transaction has ended, because VACUUM cannot run
      // inside a transaction. VACUUM is skipped while another transaction is still open.
      _db.s1("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.i2()) {
        _db.W("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FlashMsgDao.class, FlashMsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastPosDao.class, LastPosDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> u() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public FlashMsgDao flashMsgDao() {
    // Unsynchronized fast path. The lock is taken only until the first DAO exists.
    if (_flashMsgDao != null) {
      return _flashMsgDao;
    } else {
      synchronized(this) {
        if(_flashMsgDao == null) {
          _flashMsgDao = new FlashMsgDaoImpl(this);
        }
        return _flashMsgDao;
      }
    }
  }

  @Override
  public LastPosDao lastPosDao() {
    if (_lastPosDao != null) {
      return _lastPosDao;
    } else {
      synchronized(this) {
        if(_lastPosDao == null) {
          _lastPosDao = new LastPosDaoImpl(this);
        }
        return _lastPosDao;
      }
    }
  }
}
