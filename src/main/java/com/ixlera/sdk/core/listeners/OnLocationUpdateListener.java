// Stands in for the missing OnLocationUpdateListener: asked by the GET_LOCATION silent command.
package com.ixlera.sdk.core.listeners;

public interface OnLocationUpdateListener {
    OnLocationUpdateListener NULL = new OnLocationUpdateListener() {
        @Override
        public void onLocationUpdateRequired() {
        }
    };

    void onLocationUpdateRequired();
}
