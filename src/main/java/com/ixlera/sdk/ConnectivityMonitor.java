/*
 * Abstract connectivity check with a lazily created shared instance; getInstance always returns a
 * GcmKeyStoreProvider, created on the first call.
 */
package com.ixlera.sdk;

public abstract class ConnectivityMonitor {

    private static ConnectivityMonitor instance;

    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            instance = new GcmKeyStoreProvider();
        }

        return instance;
    }

    public abstract boolean isOnline();

    public abstract StubStringResolver getStatus();

    public abstract void initialize(Callback2 callback);

}
