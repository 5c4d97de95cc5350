// Stands in for the missing EventSource: value of the reserved "source" event param.
package com.ixlera.sdk.event.model;

public enum EventSource {
    MOBILE_APP;

    public String getSource() {
        return name();
    }
}
