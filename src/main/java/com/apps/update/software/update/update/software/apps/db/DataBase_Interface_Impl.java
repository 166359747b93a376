/*
 * Implements the data access operations against a RoomDatabase. The constructor prepares one
 * insert adapter per table and one reusable delete statement. Writes run inside a transaction that
 * commits only once setTransactionSuccessful is reached, so an exception rolls the change back.
 * Reads map each row column by column into a new entity, set its id afterwards, and close the
 * cursor and release the query object in finally.
 */
package com.apps.update.software.update.update.software.apps.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DataBase_Interface_Impl implements DataBase_Interface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTable_one;

  private final EntityInsertionAdapter __insertionAdapterOfTable_two;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInstallApp;

  public DataBase_Interface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable_one = new EntityInsertionAdapter<Table_one>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; any
        // other id targets that row. With the unique index on appPackageName, OR REPLACE also
        // removes an existing row with the same package name. For example, inserting id 0 for a
        // package stored as id 5 deletes row 5 and adds a row with a fresh id.
        return "INSERT OR REPLACE INTO `DB_APPS_UPDATE_one`(`id`,`path`,`appPackageName`,`appSize`,`versionName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table_one value) {
        // Parameter positions 1 to 5 follow the column order in the query; a null getter result is
        // bound as SQL NULL instead of a string.
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getAppPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppPackageName());
        }
        if (value.getAppSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppSize());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersionName());
        }
      }
    };
    this.__insertionAdapterOfTable_two = new EntityInsertionAdapter<Table_two>(__db) {
      @Override
      public String createQuery() {
        // Same statement and id rule as the first table, against DB_APPS_UPDATE_two, so a package
        // name already present there is replaced too.
        return "INSERT OR REPLACE INTO `DB_APPS_UPDATE_two`(`id`,`path`,`appPackageName`,`appSize`,`versionName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table_two value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getAppPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppPackageName());
        }
        if (value.getAppSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppSize());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersionName());
        }
      }
    };
    this.__preparedStmtOfDeleteInstallApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound on each call in deleteInstallApp; the statement object
        // itself is shared and reused.
        final String _query = "DELETE from DB_APPS_UPDATE_two WHERE appPackageName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllAppsPackage(Table_one apk_one) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTable_one.insert(apk_one);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDateAppPackage(Table_two apk_two) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTable_two.insert(apk_two);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInstallApp(String package_name_apk) {
    // acquire hands out the shared statement, which must be returned by release in finally, after
    // the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstallApp.acquire();
    __db.beginTransaction();
    try {
      // A null package name binds NULL, and since appPackageName = NULL is never true in SQL, no
      // row is deleted.
      if (package_name_apk == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, package_name_apk);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInstallApp.release(_stmt);
    }
  }

  @Override
  public List<Table_one> getAllFiles() {
    // SQLite matches table names without regard to case, so this reads DB_APPS_UPDATE_one.
    final String _sql = " Select * from DB_APPS_UPDATE_ONE ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfAppPackageName = _cursor.getColumnIndexOrThrow("appPackageName");
      final int _cursorIndexOfAppSize = _cursor.getColumnIndexOrThrow("appSize");
      final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<Table_one> _result = new ArrayList<Table_one>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table_one _item;
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpAppPackageName;
        _tmpAppPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
        final String _tmpAppSize;
        _tmpAppSize = _cursor.getString(_cursorIndexOfAppSize);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _item = new Table_one(_tmpPath,_tmpAppPackageName,_tmpAppSize,_tmpVersionName);
        final int _tmpId;
        // The id is not a constructor argument, so it is set after construction.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Table_two> getAllDeleteApps() {
    // Same mapping as getAllFiles, over DB_APPS_UPDATE_two.
    final String _sql = " Select * from DB_APPS_UPDATE_two ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfAppPackageName = _cursor.getColumnIndexOrThrow("appPackageName");
      final int _cursorIndexOfAppSize = _cursor.getColumnIndexOrThrow("appSize");
      final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
      final List<Table_two> _result = new ArrayList<Table_two>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table_two _item;
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpAppPackageName;
        _tmpAppPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
        final String _tmpAppSize;
        _tmpAppSize = _cursor.getString(_cursorIndexOfAppSize);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _item = new Table_two(_tmpPath,_tmpAppPackageName,_tmpAppSize,_tmpVersionName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
