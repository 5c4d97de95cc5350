/*
 * Converts token holders to and from database rows, pairing four token fields with columns whose
 * names do not match their contents.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ClientRecordMapper {

    /**
     * Access token goes to CustomIdentifier, refresh token to CustomEmail, and token type to
     * Login. fromCursor reads the same pairing back, so any change must be made in both methods.
     */
    public static ContentValues toContentValues(TokenHolder tokenHolder) {
        ContentValues cv = new ContentValues();
        cv.put("Uuid", tokenHolder.getUuid());
        cv.put("CustomIdentifier", tokenHolder.getAccessToken());
        cv.put("CustomEmail", tokenHolder.getRefreshToken());
        cv.put("Login", tokenHolder.getTokenType());
        return cv;
    }

    /**
     * Reads from the cursor's current position to its end, returning an empty list for an empty
     * cursor. It closes the cursor in every case, even when a read throws, so callers must not use
     * the cursor afterwards.
     */
    public static List<ClientRecord> fromCursor(Cursor cursor) {
        List<ClientRecord> clientRecords = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getInt(cursor.getColumnIndex("_id"));
                String accessToken = cursor.getString(cursor.getColumnIndex("CustomIdentifier"));
                String refreshToken = cursor.getString(cursor.getColumnIndex("CustomEmail"));
                String uuid = cursor.getString(cursor.getColumnIndex("Uuid"));
                String customId = cursor.getString(cursor.getColumnIndex("Login"));
                TokenHolder tokenHolder = new TokenHolder(uuid);
                tokenHolder.setTokenType(customId);
                tokenHolder.setAccessToken(accessToken);
                tokenHolder.setRefreshToken(refreshToken);
                clientRecords.add(new ClientRecord(id, tokenHolder));
            }
        } finally {
            cursor.close();
        }
        return clientRecords;
    }

}
