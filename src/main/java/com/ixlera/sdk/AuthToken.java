/*
 * Read-only model for a token payload. Gson fills its five fields by their serialized names, there
 * are no setters, and an absent expiration reads as 0.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName("expiration")
    private long expiration;

    @SerializedName("token")
    private String token;

    @SerializedName("customId")
    private String customId;

    @SerializedName("realm")
    private String realm;

    @SerializedName("origin")
    private String origin;

    public String getToken() {
        return token;
    }

    public String getCustomId() {
        return customId;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRealm() {
        return realm;
    }
}
