package com.ixlera.sdk.core.persistence.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.core.Ixlera;

public abstract class PreferencesStore {

    protected final SharedPreferences sharedPreferences;
    protected final Gson gson;

    /**
     * Requires Ixlera's application context to be set before any subclass is built, otherwise
     * construction fails.
     */
    protected PreferencesStore() {
        sharedPreferences = Ixlera.getApplicationContext().getSharedPreferences(
                "IxleraSDKPrefs",
                Context.MODE_PRIVATE);
        gson = ApiConfig2.getInstance().getGson();
    }
}
