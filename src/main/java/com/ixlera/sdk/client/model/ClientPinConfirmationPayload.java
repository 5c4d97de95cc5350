/*
 * Immutable body for confirming a client with a pin. It holds uuid, token, token type and pin
 * under their SerializedName keys.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class ClientPinConfirmationPayload {

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("token")
    private final String token;

    @SerializedName("tokenType")
    private final String tokenType;

    @SerializedName("pin")
    private final String pin;

    public ClientPinConfirmationPayload(String uuid, String token, String tokenType, String pin) {
        this.uuid = uuid;
        this.token = token;
        this.tokenType = tokenType;
        this.pin = pin;
    }
}
