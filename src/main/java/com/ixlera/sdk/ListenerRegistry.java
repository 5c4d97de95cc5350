/*
 * Singleton that keeps its own listener list, separate from EventDispatcher's, and notifies each
 * listener with an empty argument map.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListenerRegistry implements Dispatcher {

    private static volatile ListenerRegistry instance;
    /**
     * Created under the class lock just before the instance, so the list exists whenever
     * getInstance has returned.
     */
    private static List<EventListener> listeners;

    private ListenerRegistry() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static ListenerRegistry getInstance() {
        if (instance == null) {  //if there is no instance available... create new one
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new ListenerRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * Each listener gets a new empty map, and the registry itself is passed as the dispatcher.
     */
    public void notifyListeners() {
        for (EventListener el:listeners) {
            el.onEvent(this, new HashMap<>());
        }
    }

    /**
     * contains compares by equals, so adding the same listener twice keeps a single entry.
     */
    public void addListener(EventListener eventListener) {
        if (!listeners.contains(eventListener))
            listeners.add(eventListener);
    }
}
