/*
 * Holds the single action that Gson maps from the "action" key of a push payload.
 */
package com.ixlera.sdk.injector.net.model.push.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;

public class ActionNotification {

    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

}
