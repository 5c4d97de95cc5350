/*
 * Holds a push payload that Gson decodes from the keys data, notification and contentAvailable,
 * exposing them through getters only. A missing contentAvailable key leaves it false, and missing
 * objects stay null.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.push.notification.ComplexNotification;

public class IxleraBannerResponse {

    @SerializedName("data")
    private IxleraBanner data;

    @SerializedName("notification")
    private ComplexNotification notification;

    @SerializedName("contentAvailable")
    private boolean contentAvailable;

    public IxleraBanner getData() {
        return data;
    }

    public ComplexNotification getNotification() {
        return notification;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }
}
