package com.ixlera.sdk.injector.net.model.push.notification;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.push.model.IxleraData;

/**
 * Top-level push model; the payload counts as a simple push whenever a "notification" object is
 * present.
 */
public class IxleraPushResponse {

    @SerializedName("data")
    private IxleraPush data;

    @SerializedName("notification")
    private SimpleNotification notification;

    @SerializedName("contentAvailable")
    private boolean contentAvailable;

    /**
     * The field is declared as IxleraPush but returned as IxleraData, so it is exposed through
     * that type.
     */
    public IxleraData getData() {
        return data;
    }

    public SimpleNotification getNotification() {
        return notification;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isSimplePush() {
        return notification != null;
    }
}
