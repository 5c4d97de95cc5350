/*
 * Extends the client session contract with token storage, expiry checks and simple-auth validity.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public interface SessionStore extends ClientSession {
    /**
     * Declares a checked Exception, so callers must handle a failed save.
     */
    void saveToken(String tokenType, long timestamp, String type, String refreshToken, String rawJwt) throws Exception;
    boolean isSimpleAuthValid();
    void clearToken();
    boolean isTokenExpiring();
    Token getToken();
    boolean hasValidClientToken();
    boolean hasClientToken();
    boolean isTokenExpired();
}
