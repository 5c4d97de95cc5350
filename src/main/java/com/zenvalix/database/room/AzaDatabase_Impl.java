package com.zenvalix.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvalix.database.realm.UserStateDao;
import com.zenvalix.database.realm.UserStateDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AzaDatabase_Impl extends AzaDatabase {
    private volatile UserStateDao dao;

    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"userState"});
    }

    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `userState`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name);
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `userState` (`loginCurrentFlag` INTEGER, `tokenString` TEXT, `tokenValidation` INTEGER, `login` TEXT NOT NULL, `password` TEXT, `socialProvider` TEXT, `socialToken` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f5a3c1e9b2d4e6f8a0b1c2d3e4f5a6b')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `userState`");
                if (AzaDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AzaDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase db) {
                if (AzaDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AzaDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                AzaDatabase_Impl.this.mDatabase = db;
                AzaDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AzaDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AzaDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                columns.put("loginCurrentFlag", new TableInfo.Column("loginCurrentFlag", "INTEGER", false, 0, null, 1));
                columns.put("tokenString", new TableInfo.Column("tokenString", "TEXT", false, 0, null, 1));
                columns.put("tokenValidation", new TableInfo.Column("tokenValidation", "INTEGER", false, 0, null, 1));
                columns.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, 1));
                columns.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                columns.put("socialProvider", new TableInfo.Column("socialProvider", "TEXT", false, 0, null, 1));
                columns.put("socialToken", new TableInfo.Column("socialToken", "TEXT", false, 0, null, 1));
                columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                TableInfo expected = new TableInfo("userState", columns, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(db, "userState");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "userState(com.zenvalix.database.realm.UserState).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "3f5a3c1e9b2d4e6f8a0b1c2d3e4f5a6b", "7c1d2e3f4a5b6c7d8e9f0a1b2c3d4e5f");
        return databaseConfiguration.sqliteOpenHelperFactory.create(configurationBuilder.callback(openHelper).build());
    }

    public UserStateDao userStateDao() {
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new UserStateDao_Impl(this);
            }
            return this.dao;
        }
    }
}
