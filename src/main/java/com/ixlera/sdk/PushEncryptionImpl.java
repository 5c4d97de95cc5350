/*
 * Manages an elliptic-curve key pair for push payloads, stored in a private SharedPreferences
 * file. generateKeys creates the pair with algorithm and curve names from CryptoConstants. It
 * stores the public key as Base64 and the private key as Base64 wrapped by HashUtils.encrypt.
 * decrypt reads the private key back, unwraps it, parses it as PKCS#8 and hands it to a new
 * PushDecryptor. Nothing is cached in memory, so each call reads the preferences again. decrypt
 * and getPublicKey return null until generateKeys has stored a pair.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PushEncryptionImpl extends PushEncryption {

    private void generateKeyPair() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Security.addProvider does nothing and returns -1 if the provider is already installed,
        // so repeated key generation does not stack providers.
        Security.addProvider(new BouncyCastleProvider());
        KeyPairGenerator g = KeyPairGenerator.getInstance(CryptoConstants.decodeL());
        g.initialize(new ECGenParameterSpec(CryptoConstants.decodeB()));
        KeyPair keyPair = g.generateKeyPair();
        // These casts hold because the generator was set up with an ECGenParameterSpec, so it
        // produces EC keys.
        storeKeys((ECPublicKey) keyPair.getPublic(), (ECPrivateKey)keyPair.getPrivate());
    }

    private PrivateKey loadPrivateKey() {
        String loadedKeyEncoded = loadEncodedPrivateKey(Ixlera.getApplicationContext());
        // Reverses the HashUtils.encrypt wrapping applied in protectPrivateKey; a null result
        // means no key is returned.
        String decodedKey = HashUtils.decrypt(loadedKeyEncoded);
        if (decodedKey == null) {
            return null;
        }

        byte[] bytesKey = Base64.decode(decodedKey, Base64.DEFAULT);
        try {

            KeyFactory keyFactory = KeyFactory.getInstance(CryptoConstants.decodeL());
            // The stored bytes come from PrivateKey.getEncoded(), which for these keys is PKCS#8,
            // so they are parsed with a PKCS8EncodedKeySpec.
            return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(bytesKey));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            LogUtils.logWithTag("IxleraPushEncryption", e.toString());
            return null;
        }
    }

    private boolean hasPrivateKey() {
        return loadPrivateKey() != null;
    }

    @Override
    public String decrypt(String payload) {
        // hasPrivateKey loads and parses the key once, and the next line loads it again, so each
        // decrypt reads and decodes the stored key twice.
        if (!hasPrivateKey()) {
            return null;
        }
        PushDecryptor decryptor = new PushDecryptor(loadPrivateKey());
        return decryptor.decrypt(payload);
    }

    @Override
    public String getPublicKey() {
        // Uses the same preferences file name as storeKeys, so it reads what generateKeys wrote.
        SharedPreferences prefs = Ixlera.getApplicationContext().getSharedPreferences(CryptoConstants.decodeZ(), Context.MODE_PRIVATE);
        if (prefs != null) {
            String key = prefs.getString(CryptoConstants.decodeE(), null);
            if (key != null) {
                // strip the line breaks added by Base64 encoding
                return key.replaceAll("\n", "");
            }
            // Reaching here means no public key is stored, so null is returned.
            return key;
        }
        return null;
    }

    @Override
    public void generateKeys() {
        try {
            generateKeyPair();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            // On failure the error is only logged and nothing is stored, so any earlier key pair
            // stays in place.
            LogUtils.logWithTag("IxleraPushEncryption", e.toString());
        }
    }

    private String encodePrivateKey(PrivateKey privateKey) {
        // Base64.DEFAULT wraps its output with line breaks; getPublicKey strips them from the
        // stored public key.
        byte[] encodedKey = Base64.encode(privateKey.getEncoded(), Base64.DEFAULT);
        return new String(encodedKey);
    }

    private void storeKeys(ECPublicKey keyPublic, ECPrivateKey keyPrivate) {
        Context context = Ixlera.getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(CryptoConstants.decodeZ(), Context.MODE_PRIVATE).edit();
        String encodedPublicKey = encodePublicKey(keyPublic);
        // The private key is Base64-encoded and then passed through HashUtils.encrypt before
        // storage; loadPrivateKey undoes these steps in reverse order.
        String encodedPrivateKey = protectPrivateKey(keyPrivate);

        editor.putString(CryptoConstants.decodeE(), encodedPublicKey);
        editor.putString(CryptoConstants.decodeJ(), encodedPrivateKey);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new keys.
        editor.apply();
    }

    private String encodePublicKey(PublicKey keyPublic) {
        byte[] encodedKey = Base64.encode(keyPublic.getEncoded(), Base64.DEFAULT);
        return new String(encodedKey);
    }

    private String protectPrivateKey(PrivateKey keyPrivate) {
        return HashUtils.encrypt(encodePrivateKey(keyPrivate));
    }

    private String loadEncodedPrivateKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CryptoConstants.decodeZ(), Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getString(CryptoConstants.decodeJ(), null);
        }
        return null;
    }
}
