/*
 * Immutable request body for anonymous authentication that holds the API key, uuid and device id
 * under the JSON names set by each SerializedName.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;

public class AnonymousAuthRequest {

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    public AnonymousAuthRequest(String apiKey, String uuid, String deviceId) {
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
    }
}
