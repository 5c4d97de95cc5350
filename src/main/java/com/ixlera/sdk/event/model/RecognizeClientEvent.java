/*
 * An event that passes the fixed values "custom", "client.recognize" and "RecognizeClient", plus
 * the caller's parameter map, to Event.
 */
package com.ixlera.sdk.event.model;

import com.ixlera.sdk.event.Event;

import java.util.HashMap;

public class RecognizeClientEvent extends Event {

    public RecognizeClientEvent(HashMap<String, Object> params) {
        super("custom", "client.recognize", "RecognizeClient", params);
    }
}
