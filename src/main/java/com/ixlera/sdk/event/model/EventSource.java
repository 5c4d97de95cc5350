/*
 * Names the single event source, MOBILE_APP; getSource returns the constant's name.
 */
package com.ixlera.sdk.event.model;

public enum EventSource {
    MOBILE_APP;

    public String getSource() {
        return name();
    }
}
