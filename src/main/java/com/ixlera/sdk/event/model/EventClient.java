/*
 * Wraps a client UUID in a private serializable map and hands it out as a plain key-value copy;
 * the static factory is the only way to create one.
 */
package com.ixlera.sdk.event.model;

import java.io.Serializable;
import java.util.HashMap;

public final class EventClient implements Serializable {
    /**
     * Holds the UUID under the reserved "uuid" key, and no code outside this class writes to it.
     */
    private final HashMap<String, Object> data;

    private EventClient(String uuid) {
        data = new HashMap<>();
        data.put(ReservedKey.UUID.getKey(), uuid);
    }

    public static EventClient from(String uuid) {
        return new EventClient(uuid);
    }

    public String getUuid() {
        return (String) data.get(ReservedKey.UUID.getKey());
    }

    public HashMap<String, Object> toHashMap() {
        // Returns a shallow clone, so callers can change the returned map without touching this
        // client's data.
        return (HashMap<String, Object>) data.clone();
    }

    private enum ReservedKey {
        UUID("uuid"), ID("customIdentify");

        private final String keyName;

        ReservedKey(String keyName) {
            this.keyName = keyName;
        }

        public static boolean contains(String key) {
            for (ReservedKey field : values()) {
                if (field.getKey().equals(key)) {
                    return true;
                }
            }
            return false;
        }

        public String getKey() {
            return keyName;
        }
    }
}
