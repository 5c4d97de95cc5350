/*
 * Title and body of a plain notification, parsed by Gson. The has checks test only for null, so an
 * empty string still counts as present.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleNotification implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    public boolean hasTitle() {
        return title != null;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasBody() {
        return body != null;
    }

    public String getBody() {
        return body;
    }
}
