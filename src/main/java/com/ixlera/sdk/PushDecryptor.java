/*
 * Decrypts Base64 push payloads with a private key held in the object. It builds a Cipher from a
 * BouncyCastle provider, with the transformation name taken from CryptoConstants.decodeV(). Any
 * failure is logged, sent as a tracker event and turned into a null result. Encryption is refused.
 */
package com.ixlera.sdk;

import android.util.Base64;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.security.PrivateKey;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PushDecryptor extends StubStringResolver {
    private PrivateKey privateKey;

    /**
     * Decrypts Base64-encoded push notification payloads.
     * @param privateKey key used to decrypt payloads
     */
    public PushDecryptor(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    private String decryptPayload(String value){
        try {
            byte[] rawEncrypted = Base64.decode(value, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(CryptoConstants.decodeV(), new BouncyCastleProvider());
            // A new Cipher is created and initialised on each call, so one decryptor holds no
            // cipher state between payloads.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] raw = cipher.doFinal(rawEncrypted);

            // The bytes become a String in the platform default charset.
            return new String(raw);

        } catch (Exception e) {
            LogUtils.logWithTag("IxleraPushEncryption", e.toString());
            reportDecryptionFailure(e);
            // Callers get null both for bad Base64 and for failed decryption; the two cases are
            // not told apart.
            return null;
        }
    }

    @Override
    public String decrypt(String value) {
        return decryptPayload(value);
    }

    @Override
    public String encrypt(String value) {
        // Any non-null value throws; a null value just returns null.
        if (value != null) {
            throw new RuntimeException("Encryption is unavailable for mobile users");
        }
        return null;
    }

    private void reportDecryptionFailure(Exception e) {
        // The event name and the label are both "push.decryptionFailed", and the exception's
        // toString is attached as the "exception" parameter.
        CustomEvent event = new CustomEvent(
                "push.decryptionFailed",
                "push.decryptionFailed",
                new TrackerParams.Builder()
                        .add("exception", e.toString())
                        .build());
        Tracker.send(event);
    }
}
