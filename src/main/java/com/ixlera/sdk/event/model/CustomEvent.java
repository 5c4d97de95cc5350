/*
 * Builds custom tracking events, passing the fixed type "custom" to the Event base along with the
 * caller's action, label and optional extra fields.
 */
package com.ixlera.sdk.event.model;

import com.ixlera.sdk.HostInfo;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class CustomEvent extends Event {

    public CustomEvent(String action, String label) {
        this(action, label, null);
    }

    public CustomEvent(String action, String label, TrackerParams fields) {
        super("custom", action, label, fields);
    }

    // The given type is only used when the host application is React Native
    public CustomEvent(String type, String action, String label, TrackerParams fields) {
        // For example, type "purchase" gives "purchase" under React Native and "custom" on any
        // other host type.
        super(HostInfo.HostInfoValues.hostType != HostApplicationType.REACT_NATIVE
                ? "custom"
                : type,
                action,
                label,
                fields
        );
    }
}
