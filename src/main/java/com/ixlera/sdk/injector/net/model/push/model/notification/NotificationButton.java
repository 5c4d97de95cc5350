/*
 * A Gson-parsed notification button: its label text and the Action attached to it.
 */
package com.ixlera.sdk.injector.net.model.push.model.notification;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;

public class NotificationButton {

    @SerializedName("text")
    private String text;

    @SerializedName("action")
    private Action action;

    public String getText() {
        return text;
    }

    public Action getAction() {
        return action;
    }
}
