/*
 * Immutable body that carries the single token sent when a client is deleted.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class DeleteClientPayload {

    @SerializedName("token")
    private final String token;

    public DeleteClientPayload(String token) {
        this.token = token;
    }
}
