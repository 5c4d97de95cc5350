/*
 * Encrypts and decrypts strings with a symmetric key whose bytes are kept Base64-encoded and
 * encrypted in private preferences named by CryptoConstants.decodeZ(), under the entry
 * CryptoConstants.decodeY(). Every call rebuilds that key: loadSecretKey reads the entry,
 * unwrapKey decrypts it with the private key stored in the key store under
 * CryptoConstants.decodeC(), and the bytes become a SecretKeySpec. RsaKeyStoreProvider writes the
 * entry, so until it has run loadSecretKey returns null and isAvailable is false. Results are
 * Base64 of the cipher output; checked failures are logged and yield null.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts strings with a secret key that is kept in preferences,
 * wrapped with the key pair from the {@link KeyStore}.
 */
public class RsaKeyStoreCipher extends StubStringResolver {

    /**
     * Created and loaded once by rsaDecrypt, then reused by later calls.
     */
    private KeyStore keyStore;

    @Override
    public String decrypt(String key) {
        return decryptString(Ixlera.getApplicationContext(), key);
    }

    @Override
    public String encrypt(String value) {
        return encryptString(Ixlera.getApplicationContext(), value);
    }

    /**
     * @return whether the secret key exists and it is available
     */
    private boolean hasKey() {
        try {
            // A missing preference entry gives null and so false; a null from unwrapKey makes
            // SecretKeySpec throw IllegalArgumentException, which is caught here as false too.
            return loadSecretKey(Ixlera.getApplicationContext()) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * @return whether the secret key exists and it is available
     */
    public boolean isAvailable() {
        return hasKey();
    }

    private String decryptString(Context context, String cipherText) {

        // Null input returns null without reading preferences or the key store.
        if (cipherText == null) return null;

        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below logs before
            // returning null.
            byte[] dataBytes = Base64.decode(cipherText, Base64.DEFAULT);
            Cipher c = Cipher.getInstance(CryptoConstants.decodeR(), CryptoConstants.decodeF());
            // The key is rebuilt from preferences on each call, so only text encrypted under the
            // currently stored secret can be recovered; once the provider saves a new secret,
            // older output cannot be.
            c.init(Cipher.DECRYPT_MODE, loadSecretKey(context));

            byte[] decodedBytes = c.doFinal(dataBytes);
            return new String(decodedBytes, "UTF-8");
        } catch (IOException
                | NoSuchAlgorithmException
                | BadPaddingException
                | NoSuchPaddingException
                | NoSuchProviderException
                | InvalidKeyException
                | IllegalBlockSizeException
                | IllegalArgumentException e) {
            LogUtils.logWithTag("MC", e.toString());
        }

        return null;
    }

    private String encryptString(Context context, String data) {

        if (data == null) return null;

        String encryptedData;
        try {
            // Transformation and provider must match decryptString, since both use the same stored
            // secret.
            Cipher c = Cipher.getInstance(CryptoConstants.decodeR(), CryptoConstants.decodeF());
            c.init(Cipher.ENCRYPT_MODE, loadSecretKey(context));

            byte[] valueBytes = c.doFinal(data.getBytes("UTF-8"));
            encryptedData = Base64.encodeToString(valueBytes, Base64.DEFAULT);
            return encryptedData;

        } catch (IOException
                | NoSuchAlgorithmException
                | BadPaddingException
                | NoSuchPaddingException
                | NoSuchProviderException
                | InvalidKeyException
                | IllegalBlockSizeException
                | IllegalArgumentException e) {
            LogUtils.logWithTag("MC", e.toString());
        }

        return null;
    }

    private Key loadSecretKey(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(CryptoConstants.decodeZ(), Context.MODE_PRIVATE);

            // Load the encrypted secret key that should be saved in preferences
            String encryptedKeyText = null;
            if (pref != null)
                encryptedKeyText = pref.getString(CryptoConstants.decodeY(), null);

            // A missing entry, as before RsaKeyStoreProvider.initialize has stored one, returns
            // null rather than throwing.
            if (encryptedKeyText == null) {
                return null;
            }

            // Decrypt the encrypted secret key.
            byte[] encryptedKey = Base64.decode(encryptedKeyText, Base64.DEFAULT);
            // unwrapKey returns null on any failure it catches; SecretKeySpec then throws
            // IllegalArgumentException, which leaves this method for its callers to handle.
            byte[] key = unwrapKey(encryptedKey);
            // Create the SecretKey from the decrypted secret key bytes
            return new SecretKeySpec(key, CryptoConstants.decodeQ());
        } finally {
            // Allocate throwaway random buffers after every use of the key.
            byte[] start = new byte[20];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(start);
            byte[] end = new byte[20];
            SecureRandom secureRandom2 = new SecureRandom();
            secureRandom2.nextBytes(end);
        }
    }

    /**
     * Decrypt with the private key of the key pair.
     *
     * @param cipherText Data encrypted with the public key of the key pair
     */
    private byte[] rsaDecrypt(byte[] cipherText) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException, InvalidKeyException, UnrecoverableEntryException {

        // Created and loaded on first use only; later calls reuse the loaded store.
        if(keyStore == null) {
            keyStore = KeyStore.getInstance(CryptoConstants.decodeA());
            keyStore.load(null);
        }
        // With no entry under the alias, getEntry returns null and the next lines throw
        // NullPointerException, which unwrapKey catches and turns into null.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(CryptoConstants.decodeC(), null);
        // Transformation from CryptoConstants.decodeI() and provider from
        // CryptoConstants.decodeP(); these must match RsaKeyStoreProvider.rsaEncrypt, which wraps
        // the secret.
        Cipher output = Cipher.getInstance(CryptoConstants.decodeI(), CryptoConstants.decodeP());
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        // read returns -1 at end of stream, after the stream has run the cipher's final step, so
        // the whole decrypted secret is collected one byte at a time.
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }
        // Copies the boxed bytes into a primitive array of the same length.
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }
        return bytes;
    }

    private byte[] unwrapKey(byte[] encryptedKey) {
        try {
            // Every listed failure, including the NullPointerException from a missing key pair
            // entry, is logged and returned as null.
            return rsaDecrypt(encryptedKey);
        } catch (KeyStoreException
                | CertificateException
                | IOException
                | NoSuchAlgorithmException
                | NoSuchPaddingException
                | NoSuchProviderException
                | InvalidKeyException
                | UnrecoverableEntryException
                | NullPointerException e) {
            LogUtils.logWithTag("MC", e.toString());
            return null;
        }
    }
}
