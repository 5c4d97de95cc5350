/*
 * Holds one process-wide dispatcher that keeps a list of EventListeners. One second after
 * dispatchDelayed is called, it hands each listener a map carrying the new API key. getInstance
 * creates the instance and the list together, so every instance method runs against a list that
 * already exists.
 */
package com.ixlera.sdk;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApiKeyChangeDispatcher implements Dispatcher {

    /**
     * Map key under which each payload carries the API key passed to dispatchDelayed.
     */
    public static String API_KEY_NAME = "NEW_API_KEY";

    private static volatile ApiKeyChangeDispatcher instance;
    private static List<EventListener> listeners;

    private ApiKeyChangeDispatcher() {
        // Only the first creation inside getInstance finds instance null; any later construction
        // throws.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * The listener list is created with the instance, under the lock, so no listener added
     * after that is dropped.
     */
    public static ApiKeyChangeDispatcher getInstance() {
        if (instance == null) {
            synchronized (ApiKeyChangeDispatcher.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new ApiKeyChangeDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchDelayed(final String apiKey) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, and the listeners then run on that thread. Each listener gets its
        // own map, and the list is read when the timer fires, so listeners added during the delay
        // are notified too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    HashMap<String, Object> payload = new HashMap<>();
                    payload.put(API_KEY_NAME, apiKey);
                    listener.onEvent(getInstance(), payload);
                }
            }
        }, 1000L);
    }
}
