/*
 * Identity provider enum whose provider string is the constant's own name, for example "IXLERA".
 */
package com.ixlera.sdk.client.model;

public enum ClientIdentityProvider {
    IXLERA;

    public String getProvider() {
        return name();
    }
}
