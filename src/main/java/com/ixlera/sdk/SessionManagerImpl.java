/*
 * Keeps the client's token and api key in memory, persists both through the credentials store, and
 * forwards session data such as ids and stored values to SessionStorage. A single lazily created
 * instance loads the saved token at construction and compares the configured api key with the
 * stored one. Ending a session and resetting identity both go through the inherited clearToken,
 * and login state comes from the inherited hasValidClientToken.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

/**
 * Implementation of {@link AccountSession} which is responsible for keeping
 * users account data and state.
 */
public class SessionManagerImpl extends TokenManager implements AccountSession {
    private static AccountSession instance;

    private final CredentialsStore tokenStorage;
    private final SessionStorage sessionStorage;

    private Token token;
    private String apiKey;

    /**
     * @return account session manager
     */
    public static AccountSession getInstance() {
        if (instance == null) {
            instance = new SessionManagerImpl();
        }

        return instance;
    }

    /**
     * tokenStorage must be assigned first because setApiKey reads the stored key from it, and the
     * saved token is loaded before that key check runs.
     */
    private SessionManagerImpl() {
        tokenStorage = ClientPrefs.getInstance();
        token = tokenStorage.getToken();
        setApiKey(Ixlera.getClientApiKey());
        sessionStorage = SessionStorage.getInstance();
    }

    @Override
    public boolean hasActiveSession() {
        return sessionStorage.hasActiveSession();
    }

    @Override
    public boolean isSessionStarted() {
        return sessionStorage.isSessionStarted();
    }

    @Override
    public void setSessionId(String sessionId) {
        sessionStorage.setSessionId(sessionId);
    }

    @Override
    public void clearSession() {
        sessionStorage.clearSession();
    }

    @Override
    public void setClientSessionId(String clientSessionId) {
        sessionStorage.setClientSessionId(clientSessionId);
    }

    @Override
    public void clearSessionAndNotify() {
        sessionStorage.clearSession();
        ObserverRegistry.getInstance().notifyObservers();
    }

    @Override
    public Token getToken() {
        return token;
    }

    @Override
    public String getSessionId() {
        return sessionStorage.getSessionId();
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getUserId() {
        return sessionStorage.getUserId();
    }

    @Override
    public String getDeviceId() {
        return sessionStorage.getDeviceId();
    }

    @Override
    public void setUserId(String userId) {
        sessionStorage.setUserId(userId);
    }

    @Override
    public String getStoredValue(String key) {
        return sessionStorage.getStoredValue(key);
    }

    /**
     * The in-memory key changes at once. When a different key was stored before, the token is
     * either cleared or the change is dispatched with a delay, depending on the SDK setting. When
     * no key was stored, as on a first launch, neither happens. The new key is saved in every
     * case. Example: with "a" stored, a new key "b" and the setting false, dispatchDelayed("b")
     * runs and then "b" is saved, so a repeat call with "b" does nothing more than save.
     */
    @Override
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;

        boolean shouldDestroySessionOnApiKeyChange = Ixlera.settings.sdk.shouldDestroySessionOnApiKeyChange;

        String currentApiKey = tokenStorage.getApiKey();
        if (currentApiKey != null && !currentApiKey.equals(apiKey)) {
            if (shouldDestroySessionOnApiKeyChange) {
                clearToken();
            } else {
                ApiKeyChangeDispatcher.getInstance().dispatchDelayed(apiKey);
            }
        }

        tokenStorage.saveApiKey(apiKey);
    }

    @Override
    public void storeValue(String key, String value) {
        sessionStorage.storeValue(key, value);
    }

    @Override
    public void endSession(ClientSessionEndReason clientSessionEndReason) {
        clearToken();
        SessionEndDispatcher.getInstance().notifySessionEnd(clientSessionEndReason);
    }

    /**
     * The custom id is kept in the session storage's access-token slot and the custom email in its
     * refresh-token slot, and the matching getters read those same slots.
     */
    @Override
    public void setCustomId(String customId) {
        sessionStorage.setAccessToken(customId);
    }

    @Override
    public String getCustomId() {
        return sessionStorage.getAccessToken();
    }

    @Override
    public void setCustomEmail(String email) {
        sessionStorage.setRefreshToken(email);
    }

    @Override
    public String getCustomEmail() {
        return sessionStorage.getRefreshToken();
    }

    @Override
    public void setCustomIdentifiers(String customId, String customEmail) {
        sessionStorage.setCustomIdentifiers(customId, customEmail);
    }

    @Override
    public String hashCustomId(String customId) {
        return sessionStorage.setCustomId(customId);
    }

    @Override
    public void sync() {
        sessionStorage.applyPending();
    }

    @Override
    public void resetIdentity() {
        clearToken();
    }

    @Override
    public void createClient(String uuid) {
        sessionStorage.createRecord(uuid);
    }

    @Override
    public boolean isLoggedIn() {
        return hasValidClientToken();
    }

    /**
     * Updates the in-memory token and the persisted copy together, so getToken and the stored
     * value stay in step.
     */
    @Override
    public void setToken(Token token) {
        this.token = token;
        tokenStorage.saveToken(token);
    }
}
