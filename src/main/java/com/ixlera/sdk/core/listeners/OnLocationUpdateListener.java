/*
 * Called when a location update is required; NULL is a no-op default.
 */
package com.ixlera.sdk.core.listeners;

public interface OnLocationUpdateListener {
    OnLocationUpdateListener NULL = new OnLocationUpdateListener() {
        @Override
        public void onLocationUpdateRequired() {
        }
    };

    void onLocationUpdateRequired();
}
