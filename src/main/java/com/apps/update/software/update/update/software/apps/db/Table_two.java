package com.apps.update.software.update.update.software.apps.db;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A removed app, kept for recovery until it is installed again. path holds the app's label.
 */
@Entity(tableName = "DB_APPS_UPDATE_two", indices = {@Index(value = "appPackageName", unique = true)})
public class Table_two {
    // Left at 0 by the constructor, which Room's autoGenerate treats as unset, so the database
    // assigns the key on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private String appPackageName;
    private String appSize;
    private String versionName;

    public Table_two(String path, String appPackageName, String appSize, String versionName) {
        this.path = path;
        this.appPackageName = appPackageName;
        this.appSize = appSize;
        this.versionName = versionName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getVersionName() {
        return versionName;
    }
}
