/*
 * Contract for the local event queue: counting events, adding one only if it is not already
 * stored, reading a limited batch and removing events.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

public interface EventStorage {

    long getEventCount();

    boolean addUniqueEvent(Event event);

    List<StoredEvent> getEvents(int limit);

    void removeEvents(List<StoredEvent> storedEventList);

    void removeEvent(StoredEvent storedEvent);

    void removeEvents();

}
