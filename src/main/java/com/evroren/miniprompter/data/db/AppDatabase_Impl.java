/*
 * Provides the Room database for a single table of click records. createOpenHelper builds an open
 * helper whose delegate creates the table, checks its columns against the expected schema when the
 * file is opened, and hooks up the invalidation tracker and any registered callbacks. The schema
 * version is 1, and no migrations or auto-migrations are supplied. clearAllTables empties the
 * table inside a transaction, then checkpoints and vacuums the file. One DAO instance is created
 * lazily and shared through a volatile field guarded by a double-checked lock.
 */
package com.evroren.miniprompter.data.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread that reads it outside the lock sees a fully constructed instance.
  private volatile InterFansClickedDao _interFansClickedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. The first hash string passed after the delegate is
    // the same value that createAllTables stores in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id may be bound as NULL so that AUTOINCREMENT assigns it. car_id, openid and createTs
        // must be non-null and have no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InterFansClickedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `car_id` TEXT NOT NULL, `openid` TEXT NOT NULL, `createTs` INTEGER NOT NULL)");
        // The master table holds a single row with the schema identity. INSERT OR REPLACE keeps it
        // at one row even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6e5d08fd29c4fe964daded405524412')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Dropping the table loses every stored row, so each registered callback is told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `InterFansClickedEntity`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database must be assigned before internalInitInvalidationTracker(db) and the callbacks run, because they may use
        // it.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsInterFansClickedEntity = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type, notNull and primary-key position. id is key position 1 and
        // nullable; the other three columns are not-null and are not part of the key.
        _columnsInterFansClickedEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsInterFansClickedEntity.put("car_id", new TableInfo.Column("car_id", "TEXT", true, 0, null, 1));
        _columnsInterFansClickedEntity.put("openid", new TableInfo.Column("openid", "TEXT", true, 0, null, 1));
        _columnsInterFansClickedEntity.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterFansClickedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterFansClickedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterFansClickedEntity = new TableInfo("InterFansClickedEntity", _columnsInterFansClickedEntity, _foreignKeysInterFansClickedEntity, _indicesInterFansClickedEntity);
        // Reads the table as it actually exists in the opened database so it can be compared with
        // the expected definition.
        final TableInfo _existingInterFansClickedEntity = TableInfo.read(db, "InterFansClickedEntity");
        // Any difference in columns, foreign keys or indices produces a failed result. Its message
        // prints both the expected and the found definitions, and Room refuses to open the
        // database.
        if (!_infoInterFansClickedEntity.equals(_existingInterFansClickedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "InterFansClickedEntity(com.evroren.miniprompter.data.db.InterFansClickedEntity).\n"
                  + " Expected:\n" + _infoInterFansClickedEntity + "\n"
                  + " Found:\n" + _existingInterFansClickedEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c6e5d08fd29c4fe964daded405524412", "27aebb754a4cbc31104122095716505b");
    // Built from the caller's context and database name, with the RoomOpenHelper as callback, so
    // the delegate above runs on create, open and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only InterFansClickedEntity is observed, with no shadow tables or views. Observers of that
    // table are notified when it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InterFansClickedEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InterFansClickedEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that pending WAL pages reach the main file. The cursor
      // is closed at once because its result is not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its empty converter list.
    _typeConvertersMap.put(InterFansClickedDao.class, InterFansClickedDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public InterFansClickedDao interFansClickedDao() {
    // Lock-free fast path; once the field is set it never changes.
    if (_interFansClickedDao != null) {
      return _interFansClickedDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing threads create only one instance.
        if(_interFansClickedDao == null) {
          _interFansClickedDao = new InterFansClickedDaoImpl(this);
        }
        return _interFansClickedDao;
      }
    }
  }
}
