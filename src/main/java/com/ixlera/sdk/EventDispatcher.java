/*
 * Process-wide singleton that sends a keyed event to every registered listener, giving each call
 * its own one-entry map.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventDispatcher implements Dispatcher {
    private static volatile EventDispatcher instance;
    /**
     * Static and created in getInstance together with the instance. addListener and dispatchEvent
     * share this plain ArrayList.
     */
    private static List<EventListener> listeners;

    /**
     * Throws if an instance already exists, so a second construction by reflection fails once
     * getInstance has run.
     */
    private EventDispatcher() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Same creation pattern as ListenerRegistry; the list is created with the instance, under the
     * lock.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {  //if there is no instance available... create new one
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new EventDispatcher();
                }
            }
        }

        return instance;
    }

    public void addListener(EventListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void dispatchEvent(String eventKey, Object el) {
        // Adding a listener from inside onEvent changes the list during this loop, which makes the
        // ArrayList iterator throw ConcurrentModificationException.
        for (EventListener listener: listeners) {
            // A fresh map is built per listener, so changes one listener makes to its map do not
            // reach the next.
            HashMap<String,Object> argumentMap = new HashMap<>();
            argumentMap.put(eventKey, el);
            listener.onEvent(this, argumentMap);
        }
    }
}
