/*
 * Sets up the key material RsaKeyStoreCipher depends on. initialize first creates an RSA key pair
 * in the key store under the alias CryptoConstants.decodeC(), then draws 16 random bytes, encrypts
 * them with that pair's public key and saves the Base64 text in the preference file and entry that
 * RsaKeyStoreCipher.loadSecretKey reads. The order matters, because rsaEncrypt reads the
 * certificate of the entry createKeyPair made. isOnline asks the owned cipher whether it can
 * unwrap the stored secret, and getStatus returns that same cipher. Each initialize call stores a
 * fresh secret over the previous entry.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

/**
 * Generates a key pair in the {@link KeyStore} and saves a random secret key,
 * encrypted with its public key, in preferences.
 */
public class RsaKeyStoreProvider extends ConnectivityMonitor {

    /**
     * Set by createKeyPair, or created lazily by rsaEncrypt if still null; both load it before
     * use.
     */
    private KeyStore keyStore;
    private RsaKeyStoreCipher rsaCipher = new RsaKeyStoreCipher();

    private void storeWrappedKey() {
        try {
            // Encrypt the secret key and save it
            SharedPreferences pref = Ixlera.getApplicationContext().getSharedPreferences(CryptoConstants.decodeZ(), Context.MODE_PRIVATE);
            // 16 random bytes form the secret that RsaKeyStoreCipher turns into a SecretKeySpec
            // with the algorithm from CryptoConstants.decodeQ().
            byte[] originalKey = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(originalKey);
            byte[] encryptedKey = rsaEncrypt(originalKey);

            String encryptedKeyText = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(CryptoConstants.decodeY(), encryptedKeyText);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the cipher can read the entry right after initialize returns.
            editor.apply();
        } catch (KeyStoreException
                | CertificateException
                | IOException
                | NoSuchAlgorithmException
                | UnrecoverableEntryException
                | NoSuchPaddingException
                | NoSuchProviderException
                | InvalidKeyException e) {
            // When any step fails nothing is saved, so isOnline keeps reporting on whatever secret
            // was stored before, or false if there was none.
            LogUtils.logWithTag("MC", e.toString());
        }
    }

    /**
     * Make sure that key pair is generated and exists in the KeyStore.
     * {@link KeyPairGenerator} takes care of this.
     */
    private void createKeyPair() {
        try {
            keyStore = KeyStore.getInstance(CryptoConstants.decodeA());
            keyStore.load(null);

            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The certificate is valid from now until 30 years later.
            end.add(Calendar.YEAR, 30);

            // The subject is "CN=" followed by the alias, and the serial number is fixed at 10.
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(Ixlera.getApplicationContext())
                    .setAlias(CryptoConstants.decodeC())
                    .setSubject(new X500Principal("CN=" + CryptoConstants.decodeC()))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", CryptoConstants.decodeA());
            keyPairGenerator.initialize(spec);
            // The provider named by CryptoConstants.decodeA() stores the generated pair under the
            // spec's alias, which is where rsaEncrypt and rsaDecrypt look for it.
            keyPairGenerator.generateKeyPair();
        } catch (IllegalArgumentException
                | InvalidAlgorithmParameterException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | CertificateException
                | IOException
                | KeyStoreException e) {
            LogUtils.logWithTag("MC", e.toString());
        }
    }

    @Override
    public void initialize(Callback2 callback) {
        createKeyPair();
        storeWrappedKey();
    }

    @Override
    public boolean isOnline() {
        return rsaCipher.isAvailable();
    }

    @Override
    public StubStringResolver getStatus() {
        return this.rsaCipher;
    }

    private byte[] rsaEncrypt(byte[] secret) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException, UnrecoverableEntryException, NoSuchPaddingException, NoSuchProviderException, InvalidKeyException {
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(CryptoConstants.decodeA());
            keyStore.load(null);
        }
        // If createKeyPair failed and the alias has no entry, this is null and the next lines
        // throw NullPointerException, which the catch in storeWrappedKey does not list, so it
        // leaves initialize.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(CryptoConstants.decodeC(), null);
        // Encrypt the text
        Cipher input = Cipher.getInstance(CryptoConstants.decodeI(), CryptoConstants.decodeP());
        // Only the public key from the entry's certificate is needed to wrap; the matching private
        // key unwraps in RsaKeyStoreCipher.rsaDecrypt.
        input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, input);
        cipherOutputStream.write(secret);
        // close runs the cipher's final step and flushes it into outputStream; without it the
        // returned array would lack the encrypted output.
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }
}
