/*
 * Single in-memory owner of the stored client profile, backed by a ClientStorage. On creation it
 * loads the stored client, or saves a new one under a generated UUID when none exists. Each token
 * or id setter changes the cached record and saves the whole profile again. Custom id and email
 * stay in memory as pending values until applyPending writes them into the token type and user id
 * fields.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;

public final class SessionStorage {
    /**
     * volatile, so a record replaced by createRecord is visible to other threads.
     */
    private volatile ClientRecord record;
    private final ClientStorage storage;
    private String customId;
    private String customEmail;

    private static volatile SessionStorage instance;

    private SessionStorage(ClientStorage clientStorage) {
        this.storage = clientStorage;

        ClientRecord clientRecord = clientStorage.getClient();

        if (clientRecord == null) {
            String uuid = UuidUtils.generate();
            createRecord(uuid);
        } else {
            this.record = clientRecord;
        }
    }

    /**
     * synchronized, so concurrent first calls build only one instance and one backing
     * ClientStorageDb.
     */
    static synchronized SessionStorage getInstance() {
        if (instance == null) {
            instance = new SessionStorage(new ClientStorageDb());
        }

        return instance;
    }

    private void setTokenType(String tokenType) {
        this.record.setTokenType(tokenType);
        // Saved after every change. The returned record is ignored, so the cached one keeps its
        // old row id.
        this.storage.saveClient(this.record.getProfile());
    }

    void setUserId(String userId) {
        this.record.setUserId(userId);
        this.storage.saveClient(this.record.getProfile());
    }

    /**
     * A non-null token type counts as having a record, and also as having an active session.
     */
    private boolean hasRecord() {
        return getTokenType() != null;
    }

    void setCustomIdentifiers(String customId, String customEmail) {
        if (hasRecord()) {
            // A stored token type equal to customId leaves nothing pending: stored "abc" with
            // customId "abc" clears both pending values.
            if (isTokenTypeEqual(customId)) {
                this.customId = null;
                this.customEmail = null;
            } else {
                this.customId = customId;
                this.customEmail = customEmail;
            }
        } else {
            this.customId = customId;
            this.customEmail = customEmail;
        }
    }

    String setCustomId(String customId) {
        if (hasRecord()) {
            if (isTokenTypeEqual(customId)) {
                this.customId = null;
                this.customEmail = null;
            } else {
                this.customId = customId;
                // With a different stored id, the pending email is derived from customId through
                // UuidUtils.normalize; with none stored, the pending email is cleared.
                String email = UuidUtils.normalize(customId);

                this.customEmail = email;
            }
        } else {
            this.customId = customId;
            this.customEmail = null;
        }

        // Returns the pending email, or the stored user id when no email is pending.
        String userId = this.customEmail;
        if (userId == null) {
            userId = getUserId();
        }

        return userId;
    }

    void setAccessToken(String accessToken) {
        this.record.setAccessToken(accessToken);
        this.storage.saveClient(this.record.getProfile());
    }

    void createRecord(String uuid) {
        TokenHolder clientProfile = new TokenHolder(uuid);
        this.record = this.storage.saveClient(clientProfile);
    }

    /**
     * Writes the pending values one at a time, each with its own save, and leaves them set
     * afterwards; clearSession drops them.
     */
    void applyPending() {
        if (this.customId != null) {
            setTokenType(this.customId);
        }

        if (this.customEmail != null) {
            setUserId(this.customEmail);
        }
    }

    void setRefreshToken(String refreshToken) {
        this.record.setRefreshToken(refreshToken);
        this.storage.saveClient(this.record.getProfile());
    }

    String getTokenType() {
        return this.record.getTokenType();
    }

    String getUserId() {
        return this.record.getUserId();
    }

    boolean hasRefreshToken() {
        return this.record.hasRefreshToken();
    }

    boolean hasAccessToken() {
        return this.record.hasAccessToken();
    }

    private boolean isTokenTypeEqual(String tokenType) {
        // hasRecord guards the dereference, and a null tokenType never matches.
        return hasRecord() && getTokenType().equals(tokenType);
    }

    String getRefreshToken() {
        return this.record.getRefreshToken();
    }

    String getAccessToken() {
        return this.record.getAccessToken();
    }

    boolean hasActiveSession() {
        return hasRecord();
    }

    boolean isSessionStarted() {
        return getUserId() != null;
    }

    /**
     * Session id and user id share one stored field, so each setter overwrites the other.
     */
    void setSessionId(String sessionId) {
        setUserId(sessionId);
    }

    String getSessionId() {
        return getUserId();
    }

    /**
     * Drops custom identifiers still waiting for applyPending.
     */
    void clearSession() {
        this.customId = null;
        this.customEmail = null;
    }

    void setClientSessionId(String clientSessionId) {
        // Replaces the whole record with a new profile under this id, so existing tokens are not
        // carried over.
        createRecord(clientSessionId);
    }

    String getDeviceId() {
        return DeviceInfo.getAndroidId();
    }

    String getStoredValue(String key) {
        return preferences().getString(key, null);
    }

    void storeValue(String key, String value) {
        // apply updates memory at once and writes to disk asynchronously.
        preferences().edit().putString(key, value).apply();
    }

    private SharedPreferences preferences() {
        return Ixlera.getApplicationContext().getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE);
    }
}
