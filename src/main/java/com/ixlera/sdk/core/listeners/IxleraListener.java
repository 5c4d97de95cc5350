/*
 * Reports whether initialization completed or failed.
 */
package com.ixlera.sdk.core.listeners;

public interface IxleraListener {
    /**
     * No-op instance that can be passed instead of null.
     */
    IxleraListener NULL = new IxleraListener() {
        @Override
        public void onInitializationCompleted() {
        }

        @Override
        public void onInitializationFailed() {
        }
    };

    void onInitializationCompleted();

    void onInitializationFailed();
}
