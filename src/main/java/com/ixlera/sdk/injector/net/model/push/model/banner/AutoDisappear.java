/*
 * Serializable banner settings that Gson fills in: a timeout value and an "is_enabled" flag that
 * says whether the banner hides itself.
 */
package com.ixlera.sdk.injector.net.model.push.model.banner;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoDisappear implements Serializable {

    @SerializedName("timeout")
    private int timeout;

    @SerializedName("is_enabled")
    private boolean enabled;

    public int getTimeout() {
        return timeout;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
