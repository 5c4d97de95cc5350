/*
 * Push priority mapped to a NotificationCompat priority; UNKNOWN and NORMAL both map to
 * PRIORITY_DEFAULT.
 */
package com.ixlera.sdk.injector.net.model.push.model.notification;

import androidx.core.app.NotificationCompat;

public enum Priority {
    UNKNOWN(NotificationCompat.PRIORITY_DEFAULT),
    NORMAL(NotificationCompat.PRIORITY_DEFAULT),
    HIGH(NotificationCompat.PRIORITY_HIGH);

    private final int priorityValue;

    Priority(int priorityValue) {
        this.priorityValue = priorityValue;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    /**
     * This static overload looks a name up case-insensitively, e.g. "high" gives HIGH and null
     * gives UNKNOWN; the instance overload returns the int.
     */
    public static Priority getPriorityValue(String priority) {
        for (Priority value : values()) {
            if (value.name().equalsIgnoreCase(priority)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
