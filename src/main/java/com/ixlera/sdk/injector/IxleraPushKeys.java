/*
 * Lists the string keys and values that push payload entries are compared against. isIxleraKey
 * checks whether a given string is one of them.
 */
package com.ixlera.sdk.injector;

public enum IxleraPushKeys {
    ISSUER("issuer"),
    CONTENT_TYPE("content-type"),
    MESSAGE_TYPE("message-type"),
    CONTENT("content"),
    CONTENT_ENCRYPTION("content-encryption"),
    IXLERA_ISSUER("ixlera"),
    CONTENT_ENCRYPTION_ENCRYPTED("encrypted"),
    CONTENT_ENCRYPTION_DECRYPTED("decrypted");

    private final String key;

    IxleraPushKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Compares against every constant's string, including values such as "encrypted". Null or an
     * unlisted string such as "title" returns false.
     */
    public static boolean isIxleraKey(String key) {
        for (IxleraPushKeys pushKey : values()) {
            if (pushKey.key.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
