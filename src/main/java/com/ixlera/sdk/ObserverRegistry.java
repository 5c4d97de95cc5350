/*
 * Process-wide registry that holds EventListener observers and notifies each one, passing itself
 * as the source and an empty map.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ObserverRegistry implements Dispatcher {
    private static volatile ObserverRegistry instance;
    private static List<EventListener> observers;

    private ObserverRegistry() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static ObserverRegistry getInstance() {
        // Double-checked locking on the volatile field creates the instance once; the observer
        // list is created in the same branch, so it exists after the first call.
        if (instance == null) {
            synchronized (ObserverRegistry.class) {
                if (instance == null) {
                    instance = new ObserverRegistry();
                }
            }
            observers = new ArrayList<>();
        }
        return instance;
    }

    public void notifyObservers() {
        for (EventListener observer : observers) {
            observer.onEvent(this, new HashMap<>());
        }
    }

    public void addObserver(EventListener observer) {
        // Duplicates, judged by equals, are ignored, so each observer is notified once per
        // notifyObservers call.
        if (!observers.contains(observer))
            observers.add(observer);
    }
}
