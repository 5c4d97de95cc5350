/*
 * Response of a conditional authentication call, filled by Gson from the JSON names set in
 * SerializedName and exposed only through getters. Besides the usual token fields it carries a
 * status string and a list of conditions.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConditionalAuthResponse {

    @SerializedName("token")
    private String token;

    /**
     * A primitive long cannot be null, so a missing expiration reads as 0.
     */
    @SerializedName("expiration")
    private long expiration;

    @SerializedName("realm")
    private String realm;

    @SerializedName("origin")
    private String origin;

    @SerializedName("customId")
    private String customId;

    /**
     * Kept as a raw string, so values outside ConditionalAuthenticationStatus pass through
     * unchanged.
     */
    @SerializedName("status")
    private String status;

    /**
     * Null when the JSON has no conditions field.
     */
    @SerializedName("conditions")
    private List<String> conditions;

    public String getToken() {
        return token;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getRealm() {
        return realm;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCustomId() {
        return customId;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getConditions() {
        return conditions;
    }
}
