/*
 * Implements the Room database behind CacheDatabase with one table, caches, keyed by the pair pk
 * and sk. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens that schema. The open callback stores the connection and starts the invalidation tracker,
 * which watches caches. clearAllTables empties the table inside a transaction, then checkpoints
 * and vacuums the file. cacheDao lazily builds one CacheDao_Impl per database instance and shares
 * it with every caller.
 */
package com.evroren.framework.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Written at most once, under the lock in cacheDao; volatile so that the unlocked first read
  // sees a fully constructed instance.
  private volatile CacheDao _cacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate builds and validates schema version 2; the two hash strings passed after it are
    // compared with what is stored in the file when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite primary key means no two rows can share the same pk and sk pair, and all
        // six columns reject null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `caches` (`pk` TEXT NOT NULL, `sk` TEXT NOT NULL, `content` TEXT NOT NULL, `createTs` INTEGER NOT NULL, `updateTs` INTEGER NOT NULL, `expireTs` INTEGER NOT NULL, PRIMARY KEY(`pk`, `sk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash given to RoomOpenHelper below, or
        // opening an existing file fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '019497655c110436a07a6054e43a4b88')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the caches table, then tells every registered callback about the destructive
        // migration so it can react to the lost rows.
        db.execSQL("DROP TABLE IF EXISTS `caches`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so that the invalidation tracker and the user callbacks, which
        // run next, work on this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of caches. The number after the not-null flag is the column's position in
        // the primary key, and 0 means the column is not in the key. For example, a file whose key
        // were only pk would read back sk at 0 and fail the comparison below.
        final HashMap<String, TableInfo.Column> _columnsCaches = new HashMap<String, TableInfo.Column>(6);
        _columnsCaches.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaches.put("sk", new TableInfo.Column("sk", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaches.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaches.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaches.put("updateTs", new TableInfo.Column("updateTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaches.put("expireTs", new TableInfo.Column("expireTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaches = new TableInfo("caches", _columnsCaches, _foreignKeysCaches, _indicesCaches);
        // Reads the real table shape from the file. Any difference in columns, types, nullability,
        // key order, foreign keys or indices makes validation fail, and the message shows both
        // shapes.
        final TableInfo _existingCaches = TableInfo.read(db, "caches");
        if (!_infoCaches.equals(_existingCaches)) {
          return new RoomOpenHelper.ValidationResult(false, "caches(com.evroren.framework.cache.CacheEntity).\n"
                  + " Expected:\n" + _infoCaches + "\n"
                  + " Found:\n" + _existingCaches);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "019497655c110436a07a6054e43a4b88", "14d36ca961317c94608fb7cf0d16a84a");
    // The configuration carries the context, the file name from config and the callback above; the
    // factory in config picks the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only caches is observed; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "caches");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed, because the delete and the
    // VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached. An exception rolls it
      // back, while finally still ends the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `caches`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing the write-ahead log and then vacuuming shrinks the file after the delete.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters its implementation declares, so Room can check they
    // were supplied when the database is built.
    _typeConvertersMap.put(CacheDao.class, CacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, because there are no auto-migrations, so the specs map is never read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CacheDao cacheDao() {
    // Double-checked lazy creation. The fast path skips the lock once the DAO exists, and the
    // second null check inside the lock stops two threads from both creating one.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
