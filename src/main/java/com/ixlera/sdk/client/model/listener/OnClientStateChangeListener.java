/*
 * Callbacks for a client signing in and signing out with a reason.
 */
package com.ixlera.sdk.client.model.listener;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public interface OnClientStateChangeListener {
    /**
     * No-op instance that can be passed where no listener is supplied, so callers can skip null
     * checks.
     */
    OnClientStateChangeListener NULL = new OnClientStateChangeListener() {
        @Override
        public void onClientSignedIn() {
        }

        @Override
        public void onClientSignedOut(ClientSessionEndReason reason) {
        }
    };

    void onClientSignedIn();

    void onClientSignedOut(ClientSessionEndReason reason);
}
