/*
 * Adds optional sound, icon, priority and action fields to SimpleNotification. Each field has a
 * has-check so callers can test whether it was set before reading it.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.push.model.notification.Priority;

public class ComplexNotification extends SimpleNotification {

    @SerializedName("sound")
    private String sound;

    @SerializedName("icon")
    private String icon;

    @SerializedName("priority")
    private String priority;

    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The raw string is converted again on every call. Unmatched text is expected to come back as
     * Priority.UNKNOWN, which hasPriority relies on.
     */
    public Priority getPriority() {
        return Priority.getPriorityValue(priority);
    }

    public String getSound() {
        return sound;
    }

    public boolean hasAction() {
        return action != null;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    /**
     * True only when a priority string is present and it converts to something other than UNKNOWN,
     * so unrecognised text counts as no priority.
     */
    public boolean hasPriority() {
        return priority != null && getPriority() != Priority.UNKNOWN;
    }

    public boolean hasSound() {
        return sound != null;
    }

}
