/*
 * An event fixed to "custom" and "client.applicationStarted". It passes the caller's label and
 * tracker parameters straight to Event.
 */
package com.ixlera.sdk.event.model.interaction;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class AppStartedEvent extends Event {

    public AppStartedEvent(String label, TrackerParams params) {
        super("custom", "client.applicationStarted", label, params);
    }
}
