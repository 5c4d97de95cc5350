/*
 * Creates a 256-bit key in the key store for GcmKeyStoreCipher, under the alias from
 * CryptoConstants.decodeC() that the cipher looks up, so initialize must run before encryption or
 * decryption can succeed. isOnline reports whether the cipher can now find that key, and getStatus
 * hands out the single cipher this provider owns. CryptoConstants.decodeA() serves both as the key
 * store type and as the key generator's provider.
 */
package com.ixlera.sdk;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

/**
 * Provider of {@link GcmKeyStoreCipher}.
 * Creates and stores an encryption key in the key store.
 */
public class GcmKeyStoreProvider extends ConnectivityMonitor {

    private KeyStore keyStore;
    /**
     * Created with the provider, so isOnline and getStatus always refer to the same cipher object.
     */
    private GcmKeyStoreCipher gcmCipher = new GcmKeyStoreCipher();

    /**
     * The callback runs only when key generation throws a RuntimeException; on success, and when a
     * checked exception is logged, it is not called.
     */
    private void createKey(Callback2 callback) {

        try {
            keyStore = KeyStore.getInstance(CryptoConstants.decodeA());
            keyStore.load(null);

            KeyGenerator keyGenerator = KeyGenerator.getInstance(CryptoConstants.decodeQ(), CryptoConstants.decodeA());
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(CryptoConstants.decodeC(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(CryptoConstants.decodeO())
                    .setEncryptionPaddings(CryptoConstants.decodeU())
                    .setKeySize(256)
                    .setRandomizedEncryptionRequired(false)
                    .build();

            keyGenerator.init(keySpec);

            // The generator stores the key under the alias from the spec; the returned key is
            // dropped because the cipher reaches it only through the key store.
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException
                | KeyStoreException
                | IOException
                | CertificateException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            LogUtils.logWithTag("MC", e.toString());
        } catch (RuntimeException runtimeException) {
            // key generation failed at runtime: let the caller react
            callback.onComplete();
        }
    }

    @Override
    public void initialize(Callback2 callback) {
        this.createKey(callback);
    }

    @Override
    public boolean isOnline() {
        return gcmCipher.hasKey();
    }

    @Override
    public StubStringResolver getStatus() {
        return this.gcmCipher;
    }
}
