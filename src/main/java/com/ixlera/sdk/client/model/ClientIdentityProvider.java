// Stands in for the missing ClientIdentityProvider: identity provider of a client login.
package com.ixlera.sdk.client.model;

public enum ClientIdentityProvider {
    IXLERA;

    public String getProvider() {
        return name();
    }
}
