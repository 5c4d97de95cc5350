/*
 * Defines a buffer of in-app events that adds events while skipping duplicates, counts them, reads
 * all or the first N, and removes some or all.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import com.ixlera.sdk.StoredEvent;
import com.ixlera.sdk.event.Event;

import java.util.List;

/**
 * bufferStorage contract, holding in app events
 */
public interface IInAppEventsBufferStorage {

    boolean addUniqueEvent(Event event);

    long getEventCount();

    void removeEvent(StoredEvent event);

    void removeEvents(List<StoredEvent> events);

    List<StoredEvent> getEvents();

    List<StoredEvent> getEvents(int eventsCount);

    void removeEvents();
}
