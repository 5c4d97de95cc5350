/*
 * Lazily created single SQLiteOpenHelper for the core database at schema version 1. It holds the
 * Client table used by ClientStorageDb.
 */
package com.ixlera.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

public class CoreDatabaseHelper extends SQLiteOpenHelper {
    private static CoreDatabaseHelper instance;

    private CoreDatabaseHelper() {
        super(
                Ixlera.getApplicationContext(),
                "AcmeCore.db",
                null,
                1
        );
    }

    static CoreDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new CoreDatabaseHelper();
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Besides the auto-incrementing _id, Uuid is the only required column; the custom
        // identifier, custom email and login may be null.
        db.compileStatement("CREATE TABLE IF NOT EXISTS Client (_id INTEGER PRIMARY KEY AUTOINCREMENT, Uuid TEXT NOT NULL, CustomIdentifier TEXT NULL, CustomEmail TEXT NULL, Login  TEXT NULL);").execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Any version change drops the Client table and discards the stored client profile.
        db.compileStatement("DROP TABLE IF EXISTS Client;").execute();
    }
}
