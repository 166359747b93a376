/*
 * Declares the Room data access operations over two tables with identical columns: inserts into
 * either table replace on conflict, deletion removes second-table rows by package name, and each
 * read returns a whole table, largest id first.
 */
package com.apps.update.software.update.update.software.apps.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DataBase_Interface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllAppsPackage(Table_one apk_one);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDateAppPackage(Table_two apk_two);

    @Query("DELETE from DB_APPS_UPDATE_two WHERE appPackageName = :package_name_apk")
    void deleteInstallApp(String package_name_apk);

    @Query(" Select * from DB_APPS_UPDATE_ONE ORDER BY id DESC")
    List<Table_one> getAllFiles();

    @Query(" Select * from DB_APPS_UPDATE_two ORDER BY id DESC")
    List<Table_two> getAllDeleteApps();
}
