/*
 * Concrete Room database. createOpenHelper defines how the two tables, their unique package-name
 * indexes and Room's master table are created, dropped, opened and checked, and wires that into
 * the SQLite open helper. The invalidation tracker watches both tables, clearAllTables empties
 * them, and dataBase_link lazily creates one shared DataBase_Interface_Impl bound to this
 * database.
 */
package com.apps.update.software.update.update.software.apps.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class SoftwareUpdate_DataBase_Impl extends SoftwareUpdate_DataBase {
  /**
   * volatile, so a thread that sees a non-null value in dataBase_link also sees a fully built
   * object.
   */
  private volatile DataBase_Interface _dataBaseInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 3 matches the @Database declaration; the first hash string passed
    // with it is the same one createAllTables stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_APPS_UPDATE_one` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `appPackageName` TEXT, `appSize` TEXT, `versionName` TEXT)");
        // Unique indexes keep appPackageName distinct within each table, which is what makes the
        // INSERT OR REPLACE inserts replace by package name; SQLite unique indexes still allow
        // several NULL values.
        _db.execSQL("CREATE UNIQUE INDEX `index_DB_APPS_UPDATE_one_appPackageName` ON `DB_APPS_UPDATE_one` (`appPackageName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DB_APPS_UPDATE_two` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `appPackageName` TEXT, `appSize` TEXT, `versionName` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_DB_APPS_UPDATE_two_appPackageName` ON `DB_APPS_UPDATE_two` (`appPackageName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d10ffce4c7f0b52d0d9f85c0286f4894\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped here; room_master_table is left, and its row is
        // overwritten by INSERT OR REPLACE when createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `DB_APPS_UPDATE_one`");
        _db.execSQL("DROP TABLE IF EXISTS `DB_APPS_UPDATE_two`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the builder, if any, run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // those callbacks see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of DB_APPS_UPDATE_one: five columns, id as the NOT NULL
        // primary key at position 1, no foreign keys and one unique index. It then compares this
        // with what TableInfo.read finds on disk, and any difference throws IllegalStateException
        // showing both.
        final HashMap<String, TableInfo.Column> _columnsDBAPPSUPDATEone = new HashMap<String, TableInfo.Column>(5);
        _columnsDBAPPSUPDATEone.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDBAPPSUPDATEone.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsDBAPPSUPDATEone.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", false, 0));
        _columnsDBAPPSUPDATEone.put("appSize", new TableInfo.Column("appSize", "TEXT", false, 0));
        _columnsDBAPPSUPDATEone.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBAPPSUPDATEone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBAPPSUPDATEone = new HashSet<TableInfo.Index>(1);
        _indicesDBAPPSUPDATEone.add(new TableInfo.Index("index_DB_APPS_UPDATE_one_appPackageName", true, Arrays.asList("appPackageName")));
        final TableInfo _infoDBAPPSUPDATEone = new TableInfo("DB_APPS_UPDATE_one", _columnsDBAPPSUPDATEone, _foreignKeysDBAPPSUPDATEone, _indicesDBAPPSUPDATEone);
        final TableInfo _existingDBAPPSUPDATEone = TableInfo.read(_db, "DB_APPS_UPDATE_one");
        if (! _infoDBAPPSUPDATEone.equals(_existingDBAPPSUPDATEone)) {
          throw new IllegalStateException("Migration didn't properly handle DB_APPS_UPDATE_one(com.apps.update.software.update.update.software.apps.db.Table_one).\n"
                  + " Expected:\n" + _infoDBAPPSUPDATEone + "\n"
                  + " Found:\n" + _existingDBAPPSUPDATEone);
        }
        // The same check for DB_APPS_UPDATE_two, reached only when the first table matched.
        final HashMap<String, TableInfo.Column> _columnsDBAPPSUPDATEtwo = new HashMap<String, TableInfo.Column>(5);
        _columnsDBAPPSUPDATEtwo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDBAPPSUPDATEtwo.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsDBAPPSUPDATEtwo.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", false, 0));
        _columnsDBAPPSUPDATEtwo.put("appSize", new TableInfo.Column("appSize", "TEXT", false, 0));
        _columnsDBAPPSUPDATEtwo.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBAPPSUPDATEtwo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBAPPSUPDATEtwo = new HashSet<TableInfo.Index>(1);
        _indicesDBAPPSUPDATEtwo.add(new TableInfo.Index("index_DB_APPS_UPDATE_two_appPackageName", true, Arrays.asList("appPackageName")));
        final TableInfo _infoDBAPPSUPDATEtwo = new TableInfo("DB_APPS_UPDATE_two", _columnsDBAPPSUPDATEtwo, _foreignKeysDBAPPSUPDATEtwo, _indicesDBAPPSUPDATEtwo);
        final TableInfo _existingDBAPPSUPDATEtwo = TableInfo.read(_db, "DB_APPS_UPDATE_two");
        if (! _infoDBAPPSUPDATEtwo.equals(_existingDBAPPSUPDATEtwo)) {
          throw new IllegalStateException("Migration didn't properly handle DB_APPS_UPDATE_two(com.apps.update.software.update.update.software.apps.db.Table_two).\n"
                  + " Expected:\n" + _infoDBAPPSUPDATEtwo + "\n"
                  + " Found:\n" + _existingDBAPPSUPDATEtwo);
        }
      }
    }, "d10ffce4c7f0b52d0d9f85c0286f4894", "154f2b82070154a28e0cb33836073236");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper, so the database file takes configuration.name and
    // uses the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both tables are registered so that writes to either can notify observers.
    return new InvalidationTracker(this, "DB_APPS_UPDATE_one","DB_APPS_UPDATE_two");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects a call made from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DB_APPS_UPDATE_one`");
      _db.execSQL("DELETE FROM `DB_APPS_UPDATE_two`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint and VACUUM reclaim space; VACUUM is skipped
      // while an outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DataBase_Interface dataBase_link() {
    // Double-checked locking: the fast path returns without locking, and the second null check
    // inside synchronized stops two threads from both creating an instance.
    if (_dataBaseInterface != null) {
      return _dataBaseInterface;
    } else {
      synchronized(this) {
        if(_dataBaseInterface == null) {
          _dataBaseInterface = new DataBase_Interface_Impl(this);
        }
        return _dataBaseInterface;
      }
    }
  }
}
