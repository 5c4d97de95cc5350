/*
 * Implements token checks, reading and writing the token only through getToken and setToken.
 * Expiry compares the current Unix seconds with the token's expiration time. A missing token
 * counts both as expired and as expiring.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

import java.util.Calendar;
import java.util.Date;

/**
 *
 * Class that manage a {@link Token} - it's existence, refreshing, checking and saving
 */
public abstract class TokenManager implements SessionStore {

    @Override
    public void saveToken(String tokenValue, long expiresIn, String simpleAuthStatus, String realTime, String authToken) throws Exception {
        // Any exception from createToken propagates before setToken runs, so the stored token
        // stays unchanged.
        Token token = Token.createToken(tokenValue, expiresIn, simpleAuthStatus, realTime, authToken);
        setToken(token);
    }

    @Override
    public boolean isSimpleAuthValid() {
        if (isTokenExpired()) return false;
        Token token = getToken();
        if (token == null) return false;
        return token.getOrigin() == Token.TokenOrigin.SIMPLE_AUTH;
    }

    @Override
    public void clearToken() {
        setToken(null);
    }

    @Override
    public boolean isTokenExpiring() {
        Token currentToken = getToken();
        if (currentToken == null) return true;
        Date now = Calendar.getInstance().getTime();
        final long minTokenRefreshInterval = Ixlera.settings.sdk.getMinTokenRefreshInterval();
        // Example: with an expiry at 1000 s, a current time of 900 s and a minimum interval of 300
        // s, 100 < 300, so the token counts as expiring.
        return (currentToken.getExpirationUnixTime() - now.getTime()/1000) < minTokenRefreshInterval;
    }

    @Override
    public boolean hasValidClientToken() {
        if (isTokenExpired()) return false;
        Token token = getToken();
        if (token == null) return false;
        return token.getTokenRLM() == Token.TokenRLM.CLIENT;
    }

    @Override
    public boolean hasClientToken() {
        Token token = getToken();
        if (token == null) return false;
        return token.getTokenRLM() == Token.TokenRLM.CLIENT;
    }

    @Override
    public boolean isTokenExpired() {
        Token token = getToken();
        if (token == null) return true;
        // A current time equal to the expiration second already counts as expired.
        return (new Date().getTime() / 1000) >= token.getExpirationUnixTime();
    }

}
