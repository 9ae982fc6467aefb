/*
 * Room database implementation for the FlashMsgEntity and LastPosEntity tables at schema version
 * 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the tables
 * and forwards lifecycle events to the registered callbacks. The invalidation tracker watches the
 * same two tables so that LiveData queries can refresh. Each DAO is created lazily, once per
 * database instance, under double-checked locking.
 */
package com.evroren.prompter.data.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WJPrompterDatabase_Impl extends WJPrompterDatabase {
  /**
   * volatile makes a DAO published by one thread visible to others, which the unsynchronized first
   * check in the accessors relies on.
   */
  private volatile FlashMsgDao _flashMsgDao;

  private volatile LastPosDao _lastPosDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 passed to the delegate is the schema version that is compared against the version
    // stored on disk.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, which is why inserting a null id
        // gets a fresh value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FlashMsgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `createTs` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastPosEntity` (`scriptId` TEXT NOT NULL, `lastPos` INTEGER NOT NULL, `updateTs` INTEGER NOT NULL, PRIMARY KEY(`scriptId`))");
        // Row 42 of room_master_table holds the identity hash, which must equal the first hash
        // passed to RoomOpenHelper below for the open to succeed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93c032621044af6306482e0de279504a')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // This callback drops both tables before the callbacks in mCallbacks are notified, which loses all
        // data.
        _db.execSQL("DROP TABLE IF EXISTS `FlashMsgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LastPosEntity`");
        // mCallbacks may be null when no callbacks were registered, so every loop is guarded.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database handle is stored before the callbacks in mCallbacks run, so they see an initialized
        // database.
        WJPrompterDatabase_Impl.this.mDatabase = _db;
        // The tracker is initialized after mDatabase is set and before user callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are dropped before a migration alters the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected column, foreign key and index description of each table and compares
      // it with what TableInfo.read finds; the first mismatch returns a failed result with both
      // descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFlashMsgEntity = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, type, notNull, primary-key position, default value and created-from;
        // id is the first key column and may be null.
        _columnsFlashMsgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFlashMsgEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsFlashMsgEntity.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlashMsgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlashMsgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlashMsgEntity = new TableInfo("FlashMsgEntity", _columnsFlashMsgEntity, _foreignKeysFlashMsgEntity, _indicesFlashMsgEntity);
        final TableInfo _existingFlashMsgEntity = TableInfo.read(_db, "FlashMsgEntity");
        if (!_infoFlashMsgEntity.equals(_existingFlashMsgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FlashMsgEntity(com.evroren.prompter.data.roomdb.FlashMsgEntity).\n"
                  + " Expected:\n" + _infoFlashMsgEntity + "\n"
                  + " Found:\n" + _existingFlashMsgEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPosEntity = new HashMap<String, TableInfo.Column>(3);
        // scriptId is NOT NULL and the first primary-key column, matching the CREATE TABLE
        // statement above.
        _columnsLastPosEntity.put("scriptId", new TableInfo.Column("scriptId", "TEXT", true, 1, null, 1));
        _columnsLastPosEntity.put("lastPos", new TableInfo.Column("lastPos", "INTEGER", true, 0, null, 1));
        _columnsLastPosEntity.put("updateTs", new TableInfo.Column("updateTs", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPosEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPosEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPosEntity = new TableInfo("LastPosEntity", _columnsLastPosEntity, _foreignKeysLastPosEntity, _indicesLastPosEntity);
        final TableInfo _existingLastPosEntity = TableInfo.read(_db, "LastPosEntity");
        if (!_infoLastPosEntity.equals(_existingLastPosEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LastPosEntity(com.evroren.prompter.data.roomdb.LastPosEntity).\n"
                  + " Expected:\n" + _infoLastPosEntity + "\n"
                  + " Found:\n" + _existingLastPosEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93c032621044af6306482e0de279504a", "8b3d2c9b7a8db6fbcc6ba9d0879d1213");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The actual SQLite helper comes from the factory in the configuration, with this open
    // callback attached.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, and getRequiredAutoMigrationSpecs() returns a matching empty set.
    return Arrays.asList();
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FlashMsgEntity","LastPosEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FlashMsgEntity`");
      _db.execSQL("DELETE FROM `LastPosEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction; VACUUM is skipped while an outer
      // transaction is still open, because SQLite does not allow it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO class maps to the converters it needs, and here both lists come from
    // getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FlashMsgDao.class, FlashMsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastPosDao.class, LastPosDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public FlashMsgDao flashMsgDao() {
    // The fast path skips locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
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
    // Same lazy, single-instance creation as flashMsgDao, using the same lock on this.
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
