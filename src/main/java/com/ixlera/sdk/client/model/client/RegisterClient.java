/*
 * Client registration body. The email can only be read, while uuid and device id are set after
 * construction.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class RegisterClient {

    /**
     * No constructor or setter here assigns email, so it stays null unless Gson fills it during
     * deserialization.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("deviceId")
    private String deviceId;

    public String getEmail() {
        return email;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
