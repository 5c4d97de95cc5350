/*
 * Stores tracker events as rows of the TrackerEvent SQLite table, converting them to and from
 * ContentValues with EventMapper and the SDK's Gson. addUniqueEvent is the entry point for new
 * events. An application-started event replaces any stored one of its kind and is always inserted;
 * any other event is inserted only if no equal event is found among the first minBatchSize rows.
 * The remaining methods read, count and delete rows, with batch deletes done in one transaction.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;

import java.util.List;

public class SqliteEventStorage implements EventStorage {

    private static EventStorage instance;
    private final Gson gson;
    private final SQLiteDatabase database;

    /**
     * Created on first call, opening a writable database that every later call shares.
     */
    public static EventStorage getInstance() {
        if (instance == null) {
            instance = new SqliteEventStorage();
        }
        return instance;
    }

    private SqliteEventStorage() {
        this.gson = ApiConfig2.getInstance().getGson();
        this.database = new DatabaseHelper().getWritableDatabase();
    }

    public List<StoredEvent> getAllStoredEvents() {
        Cursor cursor = database.query(
                "TrackerEvent",
                null,
                null,
                null,
                null,
                null,
                null);

        return EventMapper.fromCursor(cursor, gson);
    }

    @Override
    public boolean addUniqueEvent(Event event) {

        // Must run before the uniqueness check: for a start event it returns true, which skips
        // that check so the new start event is always inserted.
        boolean applicationStarted = removeApplicationStartedEvents(event);

        if (!applicationStarted && !isUniqueEvent(event)) {
            return false;
        }

        ContentValues values = EventMapper.toContentValues(event, gson);
        long id = database.insert("TrackerEvent", null, values);

        SdkLogger.debug("Event:\n" + event + "\nwas added successfully!");
        LogUtils.logInfo(this, "Event with id " + id + " was added: " + event);
        // SQLiteDatabase.insert returns -1 on failure, so false means the row was not written; a
        // duplicate also returns false above.
        return id != -1;
    }

    @Override
    public long getEventCount() {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "TrackerEvent",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            cursor.moveToNext();

            // getCount is the number of rows in the whole table; the cursor is closed in finally
            // whether or not reading succeeds.
            return cursor.getCount();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    public List<StoredEvent> getEvents(int limit) {
        // The limit goes into the SQL LIMIT clause; no ordering is requested, so which rows are
        // returned is up to SQLite.
        Cursor cursor = database.query(
                "TrackerEvent",
                null,
                null,
                null,
                null,
                null,
                null,
                Integer.toString(limit));

        return EventMapper.fromCursor(cursor, gson);
    }

    @Override
    public void removeEvent(StoredEvent event) {
        // Matches on the row id; zero rows deleted, for example when the row was already gone,
        // only logs a warning.
        int rows = database.delete("TrackerEvent", "_id = " + event.getId(), null);

        if (rows > 0) {
            LogUtils.logInfo(this, "Removing event with id: " + event.getId() + " succeeded");
        } else {
            LogUtils.logWarning(this, "Removing event with id: " + event.getId() + " failed");
        }
    }

    @Override
    public void removeEvents(List<StoredEvent> events) {
        // All deletes commit together: if one throws, setTransactionSuccessful is skipped and
        // endTransaction rolls every delete back.
        database.beginTransaction();
        try {
            for (StoredEvent event : events) {
                database.delete("TrackerEvent", "_id = " + event.getId(), null);
            }
            database.setTransactionSuccessful();
            LogUtils.logInfo(this, "Removing events succeeded");
        } finally {
            database.endTransaction();
            LogUtils.logInfo(this, "Removing events finished.");
        }
    }

    /**
     * If the given event is "client.applicationStarted", removes all stored events of that type.
     *
     * @param event Event which is checking for "client.applicationStarted"
     * @return is event contains "client.applicationStarted" and performs remove of all events with
     * same type.
     */
    private boolean removeApplicationStartedEvents(Event event) {
        String eventType = event.getAction();
        if (eventType != null && eventType.equals("client.applicationStarted")) {

            List<StoredEvent> events = getAllStoredEvents();
            for (StoredEvent e : events) {
                Event ev = e.getEvent();
                if (ev != null) {
                    String eType = ev.getAction();
                    if (eType != null && eType.equals("client.applicationStarted")) {
                        removeEvent(e);
                    }
                }
            }
            // True is returned even when no stored start event existed.
            return true;
        }

        return false;
    }

    private boolean isUniqueEvent(Event event) {
        Event newEvent = EventMapper.copyEvent(gson, event);
        // Only the first minBatchSize rows are compared, so an equal event stored further back is
        // not found. With a batch size of 10, a match in the twelfth row still lets the event be
        // inserted.
        List<StoredEvent> storedEvents = getEvents(Ixlera.settings.tracker.minBatchSize);
        for (StoredEvent e : storedEvents) {
            Event ev = e.getEvent();
            if (newEvent.equals(ev)) {
                LogUtils.logInfo(this, "Event is duplicated");
                return false;
            }
        }
        LogUtils.logInfo(this, "Event is unique");
        return true;
    }

    @Override
    public void removeEvents() {
        database.beginTransaction();
        try {
            // A null where clause deletes every row.
            database.delete("TrackerEvent", null, null);
            database.setTransactionSuccessful();
            LogUtils.logInfo(this, "Removing events succeeded.");
        } finally {
            database.endTransaction();
            LogUtils.logInfo(this, "Removing events finished.");
        }
    }
}
