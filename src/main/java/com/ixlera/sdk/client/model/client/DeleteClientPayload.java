// Stands in for the missing DeleteClientPayload: body of POST v4/my-account/delete.
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class DeleteClientPayload {

    @SerializedName("token")
    private final String token;

    public DeleteClientPayload(String token) {
        this.token = token;
    }
}
