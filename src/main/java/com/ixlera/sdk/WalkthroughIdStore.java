/*
 * Exposes the stored walkthrough id through the generic ValueStore contract, delegating each call
 * to the WalkthroughStorage singleton.
 */
package com.ixlera.sdk;

public class WalkthroughIdStore implements ValueStore {
    private static ValueStore instance;

    private final WalkthroughStorage storage;

    private WalkthroughIdStore() {
        // Bound once at construction, so every read and write goes to the same storage.
        storage = WalkthroughPrefs.getInstance();
    }

    public static ValueStore getInstance() {
        if (instance == null) {
            instance = new WalkthroughIdStore();
        }
        return instance;
    }

    @Override
    public String getValue() {
        return storage.getWalkthroughId();
    }

    @Override
    public void setValue(String value) {
        storage.setWalkthroughId(value);
    }
}
