/*
 * Immutable body that confirms an email change with a token and a performLink flag.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class ConfirmEmailChange {

    @SerializedName("token")
    private final String token;

    @SerializedName("performLink")
    private final boolean performLink;

    public ConfirmEmailChange(String token, boolean performLink) {
        this.token = token;
        this.performLink = performLink;
    }
}
