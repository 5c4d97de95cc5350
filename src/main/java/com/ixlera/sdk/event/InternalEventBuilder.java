/*
 * Builds a CustomEvent, passing the fixed value "sdk.internal" and the given name.
 */
package com.ixlera.sdk.event;

import com.ixlera.sdk.event.model.CustomEvent;

public class InternalEventBuilder {

    public Event build(String name) {
        return new CustomEvent("sdk.internal", name);
    }
}
