/*
 * Stores the SDK's current and last versions, the host application type and the app code in the
 * inherited shared preferences, through a lazily created singleton.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.prefs.PreferencesStore;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

/**
 * {@link PreferencesStore} used for settings required by SDK, like SDK version.
 */
public class SdkPreferences extends PreferencesStore {

    /**
     * Returned for either version key when nothing has been stored yet.
     */
    final String defaultVersion = "unknown";
    private static SdkPreferences instance;

    private SdkPreferences() {
    }

    public static SdkPreferences getInstance() {
        if (instance == null) {
            instance = new SdkPreferences();
        }
        return instance;
    }

    public void setAppCode(int appCode) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after a set already sees the new value.
        sharedPreferences.edit().putInt("version_app_code", appCode).apply();
    }

    public void setHostApplicationType(String type) {
        sharedPreferences.edit().putString("host_application_type", type).apply();
    }

    public void setLastSdkVersion(String version) {
        sharedPreferences.edit().putString("version_last_sdk", version).apply();
    }

    public String getHostApplicationType() {
        return sharedPreferences.getString("host_application_type", HostApplicationType.UNKNOWN.getHostType());
    }

    public String getLastSdkVersion() {
        return sharedPreferences.getString("version_last_sdk", defaultVersion);
    }

    public String getCurrentSdkVersion() {
        return sharedPreferences.getString("version_current_sdk", defaultVersion);
    }

    public int getAppCode() {
        // A value of -1 means no app code has been stored.
        return sharedPreferences.getInt("version_app_code", -1);
    }

    public void setCurrentSdkVersion(String version) {
        sharedPreferences.edit().putString("version_current_sdk", version).apply();
    }

}
