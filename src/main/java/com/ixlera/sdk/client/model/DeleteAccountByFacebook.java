/*
 * Immutable body for deleting an account with a Facebook token. It also carries the client uuid
 * and email under their SerializedName keys.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountByFacebook {

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("email")
    private final String email;

    @SerializedName("token")
    private final String token;

    public DeleteAccountByFacebook(String uuid, String email, String token) {
        this.uuid = uuid;
        this.email = email;
        this.token = token;
    }
}
