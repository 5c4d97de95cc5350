/*
 * An event fixed to "custom" and "client.applicationCrashed". It passes the caller's label and
 * tracker parameters straight to Event.
 */
package com.ixlera.sdk.event.model.crash;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class CrashEvent extends Event {

    public CrashEvent(String label, TrackerParams params) {
        super("custom", "client.applicationCrashed", label, params);
    }
}
