/*
 * Keeps the client profile in the Client table as at most one row. saveClient clears the table,
 * inserts the new values and reads the row back by its id. getClient returns the first row, or
 * null when the table is empty.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ClientStorageDb implements ClientStorage {
    private final SQLiteDatabase db;

    public ClientStorageDb() {
        // Opens the shared CoreDatabaseHelper database once, at construction.
        this.db = CoreDatabaseHelper.getInstance().getWritableDatabase();
    }

    private List<ClientRecord> queryAll() {
        Cursor cursor = this.db.query(
                "Client",
                null,
                null,
                null,
                null,
                null,
                null
        );

        return ClientRecordMapper.fromCursor(cursor);
    }

    @Override
    public ClientRecord saveClient(TokenHolder clientProfile) {
        // An empty where clause deletes every row, which is what keeps the table to one row.
        this.db.delete("Client", "", null);

        ContentValues values = ClientRecordMapper.toContentValues(clientProfile);

        // insert returns -1 on failure; findById(-1) then matches no row and the method returns
        // null.
        long id = this.db.insert("Client", null, values);
        return findById(id);
    }

    @Override
    public ClientRecord getClient() {
        List<ClientRecord> clientList = queryAll();

        if (clientList.size() > 0) {
            return clientList.get(0);
        }

        return null;
    }

    private ClientRecord findById(long id) {
        Cursor cursor = this.db.query(
                "Client",
                null,
                "_id = ?",
                new String[]{String.valueOf(id)},
                null,
                null,
                null
        );

        List<ClientRecord> clientList = ClientRecordMapper.fromCursor(cursor);

        if (clientList.size() > 0) {
            return clientList.get(0);
        }

        return null;
    }
}
