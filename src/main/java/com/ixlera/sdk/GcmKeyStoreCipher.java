/*
 * Encrypts strings with a symmetric key stored in the key store under the alias from
 * CryptoConstants.decodeC(), the same alias GcmKeyStoreProvider generates, and decrypts the text
 * it produced. Encrypted text has the form Base64(IV), then the separator from
 * CryptoConstants.decodeW(), then Base64(cipher text); decryptData splits on that separator to
 * recover the IV. Checked crypto and key store failures are logged and become null, so callers get
 * null both for null input and for failure.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts and decrypts strings with a key from the {@link KeyStore}.
 * The {@link KeyStore} instance is created once and kept.
 */
public class GcmKeyStoreCipher extends StubStringResolver {

    private KeyStore keyStore;

    private String decryptData(String value){

        if (value == null) {
            return null;
        }

        try {
            // Example: "A" + separator + "B" yields two parts; text with no separator yields one,
            // and "A" + separator also yields one because String.split drops trailing empty
            // strings, so both are rejected.
            String []values = value.split(CryptoConstants.decodeW());

            if (values.length != 2) {
                // IllegalArgumentException is not in the catch list, so it reaches the caller
                // instead of becoming null; malformed Base64 is reported the same way by
                // Base64.decode.
                throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it");
            }

            String iv = values[0];
            String encryptedData = values[1];

            Cipher c = Cipher.getInstance(CryptoConstants.decodeD());
            // 128 is the tag length in bits; the IV must be the one encryptData stored, or doFinal
            // fails the tag check and the BadPaddingException path returns null.
            GCMParameterSpec spec = new GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT));
            c.init(Cipher.DECRYPT_MODE, getKey(Ixlera.getApplicationContext()), spec);

            byte[] decodedBytes = c.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));

            return new String(decodedBytes, "UTF-8");
        } catch (NoSuchPaddingException
                | BadPaddingException
                | IllegalBlockSizeException
                | KeyStoreException
                | NoSuchAlgorithmException
                | UnrecoverableKeyException
                | CertificateException
                | IOException
                | InvalidAlgorithmParameterException
                | InvalidKeyException e) {
            LogUtils.logWithTag("MC", e.toString());
        }

        return null;
    }

    private String encryptData(String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance(CryptoConstants.decodeD());
            // No parameter spec is passed, so the cipher chooses the IV itself; getIV reads it
            // back so it can be stored in front of the data, since decryption cannot proceed
            // without it.
            c.init(Cipher.ENCRYPT_MODE, getKey(Ixlera.getApplicationContext()));

            String encodedIV = Base64.encodeToString(c.getIV(), Base64.DEFAULT) + CryptoConstants.decodeW();
            String encodedData = encodedIV + Base64.encodeToString(c.doFinal(data.getBytes("UTF-8")), Base64.DEFAULT);

            return encodedData;
        } catch (UnrecoverableKeyException
                | CertificateException
                | IOException
                | BadPaddingException
                | IllegalBlockSizeException
                | KeyStoreException
                | NoSuchAlgorithmException
                | InvalidKeyException
                | NoSuchPaddingException e) {
            LogUtils.logWithTag("MC", e.toString());
        }

        return null;
    }

    @Override
    public String decrypt(String key) {
        return decryptData(key);
    }

    @Override
    public String encrypt(String value) {
        return encryptData(value);
    }

    /**
     * Check if there is a key saved to the {@link KeyStore}
     *
     * @return {@code true} if the key is in the {@link KeyStore}
     */
    public boolean hasKey() {
        try {
            Key secretKey = getKey(Ixlera.getApplicationContext());
            // Returns false when no entry exists under the alias, and also, through the catch,
            // when the store cannot be opened.
            return secretKey != null;
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | CertificateException | IOException e) {
            LogUtils.logWithTag("MC", e.toString());
        }

        return false;
    }

    private Key getKey(Context context) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, IOException {

        if(keyStore == null){
            keyStore = KeyStore.getInstance(CryptoConstants.decodeA());
        }

        // A KeyStore must be loaded before getKey; this load runs on every call, not only when the
        // instance is created.
        keyStore.load(null, null);
        return keyStore.getKey(CryptoConstants.decodeC(), null);
    }

}
