/*
 * Immutable pair of an event and the id it was stored under.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

public final class StoredEvent {
    private final long id;
    private final Event event;

    public StoredEvent(long id, Event event) {
        this.id = id;
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public long getId() {
        return id;
    }
}
