/*
 * Immutable body that confirms a phone update with an action, a code, a password and an autoLogin
 * flag.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class ConfirmPhoneUpdate {

    @SerializedName("action")
    private final String action;

    @SerializedName("code")
    private final String code;

    @SerializedName("password")
    private final String password;

    /**
     * A boxed Boolean, so null is allowed. Gson leaves null fields out by default, and a null
     * autoLogin is then not sent.
     */
    @SerializedName("autoLogin")
    private final Boolean autoLogin;

    public ConfirmPhoneUpdate(String action, String code, String password, Boolean autoLogin) {
        this.action = action;
        this.code = code;
        this.password = password;
        this.autoLogin = autoLogin;
    }
}
