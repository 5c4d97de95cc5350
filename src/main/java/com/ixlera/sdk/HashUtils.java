/*
 * Delegates string encryption and decryption to the current connectivity status object, and
 * provides SHA-256 hashing to hex.
 */
package com.ixlera.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String encrypt(String string) {
        return ConnectivityMonitor.getInstance().getStatus().encrypt(string);
    }

    public static String decrypt(String string) {
        return ConnectivityMonitor.getInstance().getStatus().decrypt(string);
    }

    public static String sha256(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(input.getBytes(StandardCharsets.UTF_8));
        byte[] digest = md.digest();

        // Signum 1 makes the digest positive, and %064x left-pads to 64 hex digits, so a digest
        // starting with byte 0x0a prints as "0a…".
        return String.format("%064x", new BigInteger(1, digest));
    }
}
