/*
 * An event whose action string comes only from one of two action-type constants, so it carries
 * either "autoTracking.interaction" or "autoTracking.visited". The private constructor forces
 * callers through create, which reads the chosen constant's action and passes it on with the label
 * and parameters.
 */
package com.ixlera.sdk.event.model.interaction;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class AutoTrackingEvent extends Event {

    public enum AutoTrackerEventViewActionType {
        ViewTrackerEventViewActionTypeInteraction("autoTracking.interaction"),
        ViewTrackerEventViewActionTypeVisited("autoTracking.visited");

        private final String action;

        AutoTrackerEventViewActionType(String action) {
            this.action = action;
        }
    }

    private AutoTrackingEvent(String action, String label, TrackerParams params) {
        super("custom", action, label, params);
    }

    /**
     * A null type throws NullPointerException when its action is read, before any event is built.
     */
    public static AutoTrackingEvent create(AutoTrackerEventViewActionType type, String label, TrackerParams params) {
        return new AutoTrackingEvent(type.action, label, params);
    }
}
