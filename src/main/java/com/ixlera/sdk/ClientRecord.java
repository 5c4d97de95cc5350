/*
 * Pairs a stored row id with the TokenHolder it was loaded from, and forwards each token and
 * identity getter and setter to that holder.
 */
package com.ixlera.sdk;

public class ClientRecord {
    /**
     * This is the Client table row id. The next save through ClientStorageDb inserts a new row, so
     * this id becomes outdated.
     */
    private final long id;
    /**
     * Setters change this holder in memory only; SessionStorage persists it afterwards by passing
     * getProfile() to ClientStorage.saveClient.
     */
    private final TokenHolder profile;

    public ClientRecord(long id, TokenHolder profile) {
        this.id = id;
        this.profile = profile;
    }

    public TokenHolder getProfile() {
        return profile;
    }

    public void setAccessToken(String accessToken) {
        this.profile.setAccessToken(accessToken);
    }

    public String getAccessToken() {
        return this.profile.getAccessToken();
    }

    public String getTokenType() {
        return this.profile.getTokenType();
    }

    public String getUserId() {
        return this.profile.getUserId();
    }

    public boolean hasRefreshToken() {
        return this.profile.hasRefreshToken();
    }

    public boolean hasAccessToken() {
        return this.profile.hasAccessToken();
    }

    public void setRefreshToken(String refreshToken) {
        this.profile.setRefreshToken(refreshToken);
    }

    public String getRefreshToken() {
        return this.profile.getRefreshToken();
    }

    public void setTokenType(String type) {
        this.profile.setTokenType(type);
    }

    public void setUserId(String userId) {
        this.profile.setUserId(userId);
    }
}
