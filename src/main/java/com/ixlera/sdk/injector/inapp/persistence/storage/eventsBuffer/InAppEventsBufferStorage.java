/*
 * Buffers in-app tracker events in the TrackerEvent table of one SQLite database, opened writable
 * when the single instance is built. Adding an applicationStarted event first deletes the stored
 * ones and then inserts the new one unchecked. Any other event is inserted only if no equal event
 * is among the first minBatchSize rows. Reads map cursors to StoredEvent through EventMapper with
 * the shared Gson, and removals go by the stored _id.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.EventMapper;
import com.ixlera.sdk.LogUtils;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.StoredEvent;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;

import java.util.List;

public class InAppEventsBufferStorage implements IInAppEventsBufferStorage {

    private final Gson gson;

    /**
     * Built on the first getInstance call and then reused, so all callers share one database
     * handle.
     */
    private static InAppEventsBufferStorage instance;

    private final SQLiteDatabase database;

    private InAppEventsBufferStorage() {
        gson = ApiConfig2.getInstance().getGson();
        InAppBufferEventDbHelper dbHelper = new InAppBufferEventDbHelper();
        database = dbHelper.getWritableDatabase();
    }

    public static IInAppEventsBufferStorage getInstance() {
        if (instance == null) {
            instance = new InAppEventsBufferStorage();
        }
        return instance;
    }


    @Override
    public boolean addUniqueEvent(Event event) {
        // Runs first, so a new applicationStarted event deletes any stored ones and is then
        // inserted without the duplicate check.
        boolean removedLastEvent = clearApplicationStartedEvents(event);
        if (removedLastEvent || isEventUnique(event)) {
            ContentValues values = EventMapper.toContentValues(event, gson);
            long addedId = database.insert("TrackerEvent", null, values);
            SdkLogger.debug("Event:\n" + event + "\nwas added successfully!");
            LogUtils.logInfo(this, "Event with id " + addedId + " was added: " + event);
            // insert returns -1 when the row was not written, which gives false here; both log
            // lines above run either way.
            return (addedId != -1);
        }
        return false;
    }

    /**
     * Removes all stored "applicationStarted" events when the current event is an "applicationStarted" event.
     *
     * @param event current event being added to database
     * @return if the current event is an "applicationStarted" event
     */
    private boolean clearApplicationStartedEvents(Event event) {
        String eventAction = event.getAction();
        if (eventAction != null && eventAction.equals("client.applicationStarted")) {
            List<StoredEvent> events = getEvents();
            for(StoredEvent storedEvent : events) {
                Event eventData = storedEvent.getEvent();
                if(eventData != null){
                    String action = eventData.getAction();
                    if(action!=null) {
                        if (action.equals("client.applicationStarted")) {
                            removeEvent(storedEvent);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    private boolean isEventUnique(Event event) {
        Event eventCopy = EventMapper.copyEvent(gson, event);
        int minBatchSize = Ixlera.settings.tracker.minBatchSize;
        // Only the first minBatchSize rows are compared, and with no ORDER BY SQLite decides which
        // rows those are; with minBatchSize 10 and 15 stored events, an equal event beyond the
        // first ten is missed and the new one is inserted.
        List<StoredEvent> storedEvents = getEvents(minBatchSize);
        for (StoredEvent storedEvent : storedEvents) {
            Event freshEvent = storedEvent.getEvent();
            if (eventCopy.equals(freshEvent)) {
                LogUtils.logInfo(this, "Event is duplicated");
                return false;
            }
        }
        LogUtils.logInfo(this, "Event is unique");
        return true;
    }

    @Override
    public long getEventCount() {
        Cursor cursor = null;
        try {
            cursor = database.query("TrackerEvent", null, null, null, null, null, null);
            // Moving the cursor does not change the result; getCount reports every row the
            // unfiltered query matched.
            cursor.moveToNext();
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public List<StoredEvent> getEvents() {
        Cursor cursor = database.query("TrackerEvent", null, null, null, null, null, null);
        return EventMapper.fromCursor(cursor, gson);
    }

    @Override
    public void removeEvent(StoredEvent event) {
        // delete returns the number of rows removed, so zero means no row had this _id.
        final int id = database.delete("TrackerEvent", "_id = " + event.getId(), null);
        if (id > 0) {
            LogUtils.logInfo(this, "Removing event with id: " + event.getId() + " succeeded");
        }else {
            LogUtils.logWarning(this, "Removing event with id: " + event.getId() + " failed");
        }
    }

    @Override
    public void removeEvents(List<StoredEvent> events) {
        // All deletes commit together; if one throws, setTransactionSuccessful is skipped and
        // endTransaction rolls every deletion back.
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

    @Override
    public List<StoredEvent> getEvents(int eventsCount) {
        // The count becomes the text of the LIMIT clause: 0 returns an empty list and a negative
        // value returns every row.
        Cursor cursor = database.query("TrackerEvent", null, null, null, null, null, null, Integer.toString(eventsCount));
        return EventMapper.fromCursor(cursor, gson);
    }

    @Override
    public void removeEvents() {
        database.beginTransaction();
        try {
            // A null where clause deletes every row, while the AUTOINCREMENT counter keeps its
            // value, so later ids keep rising.
            database.delete("TrackerEvent", null, null);
            database.setTransactionSuccessful();
            LogUtils.logInfo(this, "Removing events succeeded.");
        } finally {
            database.endTransaction();
            LogUtils.logInfo(this, "Removing events finished.");
        }
    }


}
