/*
 * Immutable body that carries only the token confirming a client.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class ConfirmClient {

    @SerializedName("token")
    private final String token;

    public ConfirmClient(String token) {
        this.token = token;
    }
}
