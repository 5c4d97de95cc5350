/*
 * Abstract key API for push payloads; getInstance lazily creates one PushEncryptionImpl that all
 * callers share.
 */
package com.ixlera.sdk;

public abstract class PushEncryption {
    private static PushEncryption instance;

    public static PushEncryption getInstance() {
        if (instance == null) {
            instance = new PushEncryptionImpl();
        }
        return instance;
    }

    public abstract String decrypt(String payload);

    public abstract String getPublicKey();

    public abstract void generateKeys();
}
