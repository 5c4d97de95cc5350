/*
 * Mutable holder for one user's access token, refresh token, token type and user id. Only the user
 * id is set at construction; the other fields stay null until their setters run.
 */
package com.ixlera.sdk;

public final class TokenHolder {
    private String accessToken;
    private String refreshToken;
    private String tokenType;
    private String userId;

    public TokenHolder(String userId) {
        this.userId = userId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * This also changes what getUuid returns, since both getters read the same field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Presence means non-null only, so an empty string counts as a token.
     */
    public boolean hasRefreshToken() {
        return getRefreshToken() != null;
    }

    public boolean hasAccessToken() {
        return getAccessToken() != null;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The holder is created with the client uuid as its user id.
     */
    public String getUuid() {
        return userId;
    }
}
