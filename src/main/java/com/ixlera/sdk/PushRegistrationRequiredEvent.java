/*
 * Singleton dispatcher that tells registered listeners push registration is needed. getInstance
 * uses double-checked locking and creates the static listener list together with the instance.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushRegistrationRequiredEvent implements Dispatcher {
    private static volatile PushRegistrationRequiredEvent instance = null;
    private static List<EventListener> listeners;

    private PushRegistrationRequiredEvent() {
        if (instance != null) {
            // Blocks any second construction, such as through reflection, once the singleton
            // exists.
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static PushRegistrationRequiredEvent getInstance() {
        if (instance == null) {
            synchronized (PushRegistrationRequiredEvent.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new PushRegistrationRequiredEvent();
                }
            }
        }
        return instance;
    }

    public void dispatch() {
        // Each listener receives the singleton as the source and its own new empty map.
        for (EventListener item : listeners) {
            HashMap<String, Object> input = new HashMap<>();
            item.onEvent(getInstance(), input);
        }
    }

    public void addListener(EventListener listener) {
        // Duplicates are detected by equals, so adding the same listener twice notifies it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
