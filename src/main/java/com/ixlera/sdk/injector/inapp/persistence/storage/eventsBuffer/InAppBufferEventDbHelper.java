/*
 * Opens the SQLite file behind the in-app event buffer and creates its one TrackerEvent table,
 * whose autoincrement _id is the key the buffer storage deletes rows by.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

public class InAppBufferEventDbHelper extends SQLiteOpenHelper {

    InAppBufferEventDbHelper() {
        super(Ixlera.getApplicationContext(), "InAppEventBuffer.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqlDatabase) {
        // IF NOT EXISTS keeps this harmless when the table is already present in the file.
        sqlDatabase.compileStatement("CREATE TABLE IF NOT EXISTS TrackerEvent (_id INTEGER PRIMARY KEY AUTOINCREMENT, Type TEXT NOT NULL, Time INTEGER, Label TEXT NULL, Action TEXT NULL, Client TEXT NULL, Params TEXT NULL);").execute();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqlDatabase, final int i, final int i1) {
        sqlDatabase.compileStatement("DROP TABLE IF EXISTS TrackerEvent;").execute();
    }

}
