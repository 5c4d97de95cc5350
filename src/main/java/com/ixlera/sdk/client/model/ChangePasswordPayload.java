/*
 * Immutable request body for a password change that carries password, password2 and oldPassword as
 * given. Nothing here checks that password and password2 match.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordPayload {

    @SerializedName("password")
    private final String password;

    @SerializedName("password2")
    private final String password2;

    @SerializedName("oldPassword")
    private final String oldPassword;

    public ChangePasswordPayload(String password, String password2, String oldPassword) {
        this.password = password;
        this.password2 = password2;
        this.oldPassword = oldPassword;
    }
}
