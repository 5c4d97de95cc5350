/*
 * Mutable holder for the result of an authentication: token, expiration, realm, origin and custom
 * id.
 */
package com.ixlera.sdk;

public class AuthResult {
    private String token;
    private long expiration;
    private String realm;
    private String origin;
    private String customId;

    /**
     * Overwrites all five fields at once and returns the same instance, so one object can be
     * refreshed in place and the call chained. Until the first call the strings are null and the
     * expiration is 0.
     */
    public AuthResult update(String token, long expiration, String realm, String origin, String customId) {
        this.token = token;
        this.expiration = expiration;
        this.realm = realm;
        this.origin = origin;
        this.customId = customId;
        return this;
    }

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
}
