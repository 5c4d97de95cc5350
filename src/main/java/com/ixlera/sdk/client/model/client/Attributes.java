/*
 * Wraps a string-to-string property map.
 */
package com.ixlera.sdk.client.model.client;

import java.util.HashMap;

public class Attributes {
    private final HashMap<String, String> properties = new HashMap<>();

    /**
     * Returns the live map, not a copy, so callers add properties by changing it directly.
     */
    public HashMap<String, String> getProperties() {
        return properties;
    }
}
