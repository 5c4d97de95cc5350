/*
 * Stores the current walkthrough id as a string under walkthrough_id, in the preferences provided
 * by PreferencesStore.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.PreferencesStore;

public class WalkthroughPrefs extends PreferencesStore implements WalkthroughStorage {
    private static WalkthroughStorage instance;

    private WalkthroughPrefs() {
        super();
    }

    public static WalkthroughStorage getInstance() {
        if (instance == null) {
            instance = new WalkthroughPrefs();
        }
        return instance;
    }

    @Override
    public String getWalkthroughId() {
        // Null when no id has been stored, or after removeWalkthroughId.
        return sharedPreferences.getString("walkthrough_id", null);
    }

    @Override
    public void removeWalkthroughId() {
        sharedPreferences.edit().remove("walkthrough_id").apply();
    }

    @Override
    public void setWalkthroughId(String walkthroughId) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putString("walkthrough_id", walkthroughId).apply();
    }

}
