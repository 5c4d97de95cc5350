/*
 * Holds the context part of a request body: an app map under the key app and an Event under event,
 * both serialized by Gson.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.event.Event;

import java.util.HashMap;

public class RenderJinjaContext {

    @SerializedName("app")
    @Expose
    private HashMap<String, Object> contextApp;

    @SerializedName("event")
    @Expose
    private Event event;

    public RenderJinjaContext(HashMap<String, Object> contextApp, Event event) {
        this.contextApp = contextApp;
        this.event = event;
    }

    public HashMap<String, Object> getContextApp() {
        return contextApp;
    }

    public Event getEvent() {
        return event;
    }

    public void setContextApp(HashMap<String, Object> contextApp) {
        this.contextApp = contextApp;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * This constructor leaves event null, and Gson's default settings leave it out of the output.
     */
    public RenderJinjaContext(HashMap<String, Object> contextApp) {
        this.contextApp = contextApp;
    }
}
