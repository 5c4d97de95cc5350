/*
 * Immutable body asking for a pin with email, password and realm, serialized under the keys set by
 * SerializedName.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class RequestPinBody {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    @SerializedName("realm")
    private final String realm;

    public RequestPinBody(String email, String password, String realm) {
        this.email = email;
        this.password = password;
        this.realm = realm;
    }
}
