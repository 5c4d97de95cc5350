/*
 * Contract for a session object that can be given a Token.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public interface ClientSession {
    void setToken(Token token);
}
