/*
 * Singleton that tells every registered EventListener that a client session ended. It passes
 * itself as the source, with a fresh map holding the ClientSessionEndReason under reasonKey.
 * getInstance creates the listener list in the same locked step as the instance, so the list
 * exists for any caller that reaches addListener or notifySessionEnd.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SessionEndDispatcher implements Dispatcher {

    public static String reasonKey = "REASON";

    private static volatile SessionEndDispatcher instance = null;
    private static List<EventListener> listeners;

    private SessionEndDispatcher() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static SessionEndDispatcher getInstance() {
        if (instance == null) {
            synchronized (SessionEndDispatcher.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new SessionEndDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(EventListener l) {
        // Duplicates by equals are skipped, so a listener added twice is notified once.
        if (!listeners.contains(l))
            listeners.add(l);
    }

    public void notifySessionEnd(ClientSessionEndReason reason) {

        for (EventListener listener : listeners) {
            // A new map per listener keeps one listener's edits from reaching the next.
            HashMap<String, Object> params = new HashMap<>();
            params.put(reasonKey, reason);
            listener.onEvent(this, params);
        }
    }

}
