/*
 * Stores three push-related boolean flags in shared preferences through a lazily created
 * singleton, with one setter and one getter per key.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.PreferencesStore;

/**
 * Class used for push notifications.
 */
public class PushPreferences extends PreferencesStore {

    private static PushPreferences instance;

    public static PushPreferences getInstance() {
        if (instance == null) instance = new PushPreferences();
        return instance;
    }

    public void setPushEncryptionFlagChange(boolean pushEncryptionFlagChange) {
        // apply updates the in-memory value at once and writes it to disk in the background, so a
        // getter called right after already sees the new value.
        sharedPreferences.edit().putBoolean("push_encryption_flag_change", pushEncryptionFlagChange).apply();
    }

    public void setPushEncryptionFlag(boolean pushEncryptionFlag) {
        sharedPreferences.edit().putBoolean("push_encryption_flag", pushEncryptionFlag).apply();
    }

    public void setShouldRegisterForPush(boolean shouldRegisterForPush) {
        sharedPreferences.edit().putBoolean("should_register_for_push", shouldRegisterForPush).apply();
    }

    public boolean isPushEncryptionFlagChange() {
        // Each getter returns false when its key has never been written.
        return sharedPreferences.getBoolean("push_encryption_flag_change", false);
    }

    public boolean isPushEncryptionFlag() {
        return sharedPreferences.getBoolean("push_encryption_flag", false);
    }

    public boolean isShouldRegisterForPush() {
        return sharedPreferences.getBoolean("should_register_for_push", false);
    }

}
