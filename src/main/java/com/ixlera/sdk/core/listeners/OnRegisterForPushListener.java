/*
 * Asks the app to register for push. NULL is a no-op instance that can be passed to Client.init.
 */
package com.ixlera.sdk.core.listeners;

public interface OnRegisterForPushListener {
    OnRegisterForPushListener NULL = new OnRegisterForPushListener() {
        @Override
        public void onRegisterForPushRequired() {
        }
    };

    void onRegisterForPushRequired();
}
