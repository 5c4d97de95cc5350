/*
 * Opens the tracker events database at schema version 1. Unlike CoreDatabaseHelper, each
 * construction creates a separate helper.
 */
package com.ixlera.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

public class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper() {
        super(
                Ixlera.getApplicationContext(),
                "TrackerEvents.db",
                null,
                1
        );
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Type is the only required column. Time is an integer, and label, action, client and
        // params are optional text.
        db.compileStatement("CREATE TABLE IF NOT EXISTS TrackerEvent (_id INTEGER PRIMARY KEY AUTOINCREMENT, Type TEXT NOT NULL, Time INTEGER, Label TEXT NULL, Action TEXT NULL, Client TEXT NULL, Params TEXT NULL);").execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all stored events.
        db.compileStatement("DROP TABLE IF EXISTS TrackerEvent;").execute();
    }
}
