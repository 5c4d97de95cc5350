/*
 * Names the two sign-out modes; getMode returns the constant's own name unchanged.
 */
package com.ixlera.sdk.core.types.enums;

public enum ClientSignOutMode {
    SIGN_OUT, SIGN_OUT_WITH_SESSION_DESTROY;

    public String getMode() {
        return name();
    }
}
