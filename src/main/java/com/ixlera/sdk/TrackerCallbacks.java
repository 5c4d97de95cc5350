/*
 * Process-wide listener registry. When an application start has been sent, it notifies every
 * registered EventListener and passes itself as the Dispatcher together with an empty map.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackerCallbacks implements Dispatcher {

    private static TrackerCallbacks instance;
    private final List<EventListener> listeners = new ArrayList<>();

    /**
     * Lazy singleton; synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized TrackerCallbacks getInstance() {
        if (instance == null) {
            instance = new TrackerCallbacks();
        }
        return instance;
    }

    public void addListener(EventListener listener) {
        // A listener that is already present (compared with equals) is ignored, so adding it twice
        // does not lead to duplicate notifications.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onApplicationStartedSent() {
        // Iterates over a copy, so a listener that adds listeners inside onEvent causes no
        // ConcurrentModificationException. Each listener receives its own new map.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(this, new HashMap<String, Object>());
        }
    }
}
