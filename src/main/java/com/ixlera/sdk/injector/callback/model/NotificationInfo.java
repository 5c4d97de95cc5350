/*
 * Holds a notification's hash, title and payload map in final fields set once by the constructor.
 * The map reference is stored as passed.
 */
package com.ixlera.sdk.injector.callback.model;

import java.util.HashMap;

public class NotificationInfo {

    private final String hash;
    private final String title;
    private final HashMap<String, Object> payload;

    public NotificationInfo(String hash, String title, HashMap<String, Object> payload) {
        this.hash = hash;
        this.title = title;
        this.payload = payload;
    }
}
