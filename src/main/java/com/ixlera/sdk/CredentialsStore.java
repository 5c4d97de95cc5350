/*
 * Saves and reads back the session token and the API key.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public interface CredentialsStore {
    void saveToken(Token token);
    void saveApiKey(String apiKey);
    Token getToken();
    String getApiKey();
}
