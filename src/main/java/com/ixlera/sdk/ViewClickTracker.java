/*
 * Reads a view's click listener through reflection on non-public View fields. It also sends
 * auto-tracking interaction events for clicked elements, skipping classes that the tracker
 * settings exclude.
 */
package com.ixlera.sdk;

import android.util.Log;
import android.view.View;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;

import java.lang.reflect.Field;

public abstract class ViewClickTracker {

    /**
     * Returns null if the view has no listener info yet, or if a field or class cannot be found or
     * read; such failures are only logged.
     */
    protected View.OnClickListener getOnClickListener(View view) {
        View.OnClickListener listener = null;
        try {
            // mListenerInfo is not public, so setAccessible must be called before reading it.
            Field listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
            Object listenerInfoFieldValue = null;

            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                listenerInfoFieldValue = listenerInfoField.get(view);
            }

            Field listenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            if (listenerField != null && listenerInfoFieldValue != null) {
                listener = (View.OnClickListener) listenerField.get(listenerInfoFieldValue);
            }
        } catch (NoSuchFieldException e) {
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException e) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException e) {
            Log.e("Reflection", "Class Not Found.");
        }

        return listener;
    }

    protected void trackClick(Class viewClass, String elementName, TrackerParams.Builder paramsBuilder) {
        // Adds the element name to the caller's builder, so the builder is changed even when the
        // event is not sent.
        paramsBuilder.add("viewInteraction", elementName);
        AutoTrackingEvent trackingEvent = AutoTrackingEvent.create(
                AutoTrackingEvent.AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeInteraction,
                elementName,
                paramsBuilder.build());

        // Exclusion is checked by exact class match against the excluded set.
        if (!Ixlera.settings.tracker.autoTracking.excludedClasses.contains(viewClass)) {
            Tracker.send(trackingEvent);
        }
    }
}
