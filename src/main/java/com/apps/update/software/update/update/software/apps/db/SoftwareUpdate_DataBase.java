/*
 * Declares the Room database for both tables at schema version 3 and hands out one shared
 * instance, through which dataBase_link supplies the data access object.
 */
package com.apps.update.software.update.update.software.apps.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Table_one.class, Table_two.class}, version = 3, exportSchema = false)
public abstract class SoftwareUpdate_DataBase extends RoomDatabase {

    private static SoftwareUpdate_DataBase sof_instance;
    private static final String sof_df_name = "DB_APPS_UPDATE";

    // synchronized makes concurrent first calls build only one instance. Only the application
    // context is kept. A version change without a migration drops and recreates the tables, losing
    // stored rows.
    public synchronized static SoftwareUpdate_DataBase getInstance(Context context) {
        if (sof_instance == null) {
            sof_instance = Room.databaseBuilder(context.getApplicationContext(),
                    SoftwareUpdate_DataBase.class, sof_df_name)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sof_instance;
    }

    public abstract DataBase_Interface dataBase_link();

}
