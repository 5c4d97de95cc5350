/*
 * Static entry point for the event pipeline. init must run exactly once before any other call,
 * because every public method uses the managers it creates. It builds the auto-tracking manager,
 * then the event manager, and then sends the app-start event. send filters events through the SDK
 * and tracking switches before queuing them, while sendImmediately passes events to the event
 * manager without those checks.
 */
package com.ixlera.sdk.event;

import android.app.Application;

import com.ixlera.sdk.PermissionCheckTask;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;

public abstract class Tracker {

    private static EventManager eventManager;
    private static AutoTrackingManager autoTrackingManager;

    private static void trackAppStarted(String apiKey) {
        try {
            // Blocks the calling thread until the permission check finishes. When it reports
            // false, no app-start event is sent; if it throws, the event is still sent.
            boolean permised = new PermissionCheckTask().execute(Ixlera.getApplicationContext()).get();

            if(!permised) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Constructing AppStartedTracker also registers it as a listener, so this instance stays
        // subscribed after the event is sent.
        send(new AppStartedTracker().createAppStartedEvent("APP_STARTED"));
    }

    public static void flush() {
        eventManager.flush();
    }

    public static void init(String apiKey, Application application) {

        // A second call throws, even if the first one failed partway after creating a manager.
        if (eventManager != null || autoTrackingManager != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }

        autoTrackingManager = new AutoTrackingManager(application);
        eventManager = new EventManager();
        trackAppStarted(apiKey);
    }

    public static void send(Event event) {
        if (isTrackingEnabled(event)) {
            eventManager.enqueue(event);
        }
    }

    public static IApiCall sendImmediately(Event event) {
        return eventManager.sendImmediately(event);
    }

    public static void setCustomEmail(String email) {
        eventManager.setCustomEmail(email);
    }

    public static void setCustomIdentifier(String identifier) {
        eventManager.setCustomIdentifier(identifier);
    }

    private static boolean isTrackingEnabled(Event event) {
        if (!Ixlera.settings.sdk.isSDKEnabled()) {
            return false;
        }

        if (event == null) {
            return false;
        }

        // Compares by exact class name, so only AutoTrackingEvent itself uses the auto-tracking
        // switch; every other event type uses the general tracking switch.
        if (event.getClass().getName().equals(AutoTrackingEvent.class.getName())) {
            if (Ixlera.settings.tracker.autoTracking.enabled) {
                return true;
            }
        } else {
            if (Ixlera.settings.tracker.tracking.enabled) {
                return true;
            }
        }

        return false;
    }
}
