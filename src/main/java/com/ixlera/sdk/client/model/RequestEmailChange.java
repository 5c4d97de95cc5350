/*
 * Immutable body requesting an email change. It carries the client uuid, the old and new email and
 * a confirmation type, all set once in the constructor.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class RequestEmailChange {

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("oldEmail")
    private final String oldEmail;

    @SerializedName("newEmail")
    private final String newEmail;

    /**
     * A free string; no allowed values are checked here.
     */
    @SerializedName("confirmationType")
    private final String confirmationType;

    public RequestEmailChange(String uuid, String oldEmail, String newEmail, String confirmationType) {
        this.uuid = uuid;
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
        this.confirmationType = confirmationType;
    }
}
