/*
 * Converts events to database rows and back, storing type, label and action as text, the two
 * parameter maps as Gson JSON and the event time as epoch milliseconds. Rows read back are wrapped
 * with their row id, and copyEvent builds a detached copy through the same JSON round trip.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.event.Event;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * contains methods required to mapping Events to/from database values
 */
public final class EventMapper {

    public static ContentValues toContentValues(Event event, Gson gson) {
        ContentValues values = new ContentValues();
        values.put("Type", event.getType());
        values.put("Label", event.getLabel());
        values.put("Action", event.getAction());
        values.put("Params", gson.toJson(event.getParams()));
        values.put("Client", gson.toJson(event.getClientParams()));
        // With no event time, the Time column is left out of the values, so the row gets whatever
        // default the table defines for that column.
        if (event.getEventTime() != null) {
            values.put("Time", event.getEventTime().getTime());
        }
        return values;
    }

    /**
     * Reads every remaining row from the cursor's current position and closes the cursor when
     * done, even on failure, so the caller must not use the cursor afterwards. An empty cursor
     * gives an empty list.
     */
    public static List<StoredEvent> fromCursor(Cursor cursor, Gson gson) {
        List<StoredEvent> listOfEvents = new ArrayList<>();
        try {
            StoredEvent storedEvent;
            long eventId;
            String eventType;
            String eventLabel;
            String eventAction;
            Date eventTime;
            HashMap<String, Object> eventParams;
            HashMap<String, Object> eventClientParams;
            String jsonParams;
            String jsonClientParams;
            while (cursor.moveToNext()) {
                // The id column is read as an int and widened to the long that StoredEvent takes.
                eventId = cursor.getInt(cursor.getColumnIndex("_id"));
                eventType = cursor.getString(cursor.getColumnIndex("Type"));
                eventLabel = cursor.getString(cursor.getColumnIndex("Label"));
                eventAction = cursor.getString(cursor.getColumnIndex("Action"));
                eventTime = new Date(cursor.getLong(cursor.getColumnIndex("Time")));
                jsonParams = cursor.getString(cursor.getColumnIndex("Params"));
                jsonClientParams = cursor.getString(cursor.getColumnIndex("Client"));
                // The anonymous TypeToken subclass carries the generic map type, so Gson can build
                // a HashMap<String, Object> despite type erasure.
                eventParams = gson.fromJson(jsonParams, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                eventClientParams = gson.fromJson(jsonClientParams, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                Event event = new EventData(eventType, eventAction, eventLabel, eventParams, eventClientParams, eventTime);

                storedEvent = new StoredEvent(eventId, event);
                listOfEvents.add(storedEvent);
            }
        } finally {
            cursor.close();
        }
        return listOfEvents;
    }

    /**
     * Creates a copy of an event.
     *
     * @param gson Gson instance to serialize/deserialize parameters
     * @param e    event to copy
     * @return a copied Event object with all fields same as original
     */
    public static Event copyEvent(Gson gson, Event e) {
        // Serializing and re-parsing the maps produces new map instances, so changes to the copy's
        // parameters do not reach the original. Values come back as the generic types Gson builds
        // for Object, not their original classes.
        String messageParams = gson.toJson(e.getParams());
        String messageClientParams = gson.toJson(e.getClientParams());
        HashMap<String, Object> params =
                gson.fromJson(messageParams, new TypeToken<HashMap<String, Object>>() {
                }.getType());
        HashMap<String, Object> clientParams = gson.fromJson(
                messageClientParams, new TypeToken<HashMap<String, Object>>() {
                }.getType());
        return new EventData(e.getType(), e.getAction(), e.getLabel(), params,
                clientParams, e.getEventTime()
        );
    }
}
