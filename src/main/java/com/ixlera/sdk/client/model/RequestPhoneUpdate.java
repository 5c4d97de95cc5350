/*
 * Immutable body requesting a phone number change that sends the region code and the number as
 * separate strings.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class RequestPhoneUpdate {

    @SerializedName("phoneRegionCode")
    private final String phoneRegionCode;

    @SerializedName("phoneNumber")
    private final String phoneNumber;

    public RequestPhoneUpdate(String phoneRegionCode, String phoneNumber) {
        this.phoneRegionCode = phoneRegionCode;
        this.phoneNumber = phoneNumber;
    }
}
