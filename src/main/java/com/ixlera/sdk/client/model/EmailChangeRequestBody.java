/*
 * Mutable body for an email change request, built one field at a time through setters: email,
 * password, external token, uuid, device id and custom id.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class EmailChangeRequestBody {

    /**
     * Fields left unset stay null, and with Gson's default settings they are not written to the
     * JSON.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("externalToken")
    private String externalToken;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("customId")
    private String customId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setExternalToken(String externalToken) {
        this.externalToken = externalToken;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }
}
