// Stands in for the missing ClientSession: the token holder side of the account session.
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public interface ClientSession {
    void setToken(Token token);
}
