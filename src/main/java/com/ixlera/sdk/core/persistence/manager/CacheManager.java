/*
 * Caches a single model type, GetAccountInformation, as Gson JSON in the SDK's shared preferences,
 * keyed by its class name. The generic save, get and clear calls dispatch on the exact class and
 * ignore any other type. One lazily created instance is returned by getInstance.
 */
package com.ixlera.sdk.core.persistence.manager;

import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.core.persistence.prefs.PreferencesStore;

public final class CacheManager<T> extends PreferencesStore implements ICacheManager<T> {

    private static ICacheManager instance;

    private CacheManager() {
    }

    /**
     * Writes asynchronously via apply. The key matches the one load and remove use because save
     * only calls this for the exact class.
     */
    private void saveAccountInformation(GetAccountInformation accountInformation) {
        String prepToJson = gson.toJson(accountInformation);
        sharedPreferences.edit().putString(
                accountInformation.getClass().getName(),
                prepToJson)
                .apply();
    }

    private void removeAccountInformation() {
        sharedPreferences.edit().remove(
                GetAccountInformation.class.getName())
                .apply();
    }

    private GetAccountInformation loadAccountInformation() {
        String fromJson = sharedPreferences.getString(
                GetAccountInformation.class.getName(),
                null);
        // Returns null when nothing is stored, since Gson yields null for a null string.
        return gson.fromJson(fromJson, GetAccountInformation.class);
    }

    public static <T> ICacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager<>();
        }
        return instance;
    }

    @Override
    public void clear(T cachedInstance) {
        if (cachedInstance.getClass() == GetAccountInformation.class) {
            removeAccountInformation();
        }
    }

    @Override
    public T get(Class<T> cachedInstanceClass) {
        // This is an exact class comparison, so a subclass or any other class returns null.
        if (cachedInstanceClass == GetAccountInformation.class) {
            return (T) loadAccountInformation();
        }
        return null;
    }

    @Override
    public void save(T cachedInstance) {
        if (cachedInstance.getClass() == GetAccountInformation.class) {
            saveAccountInformation((GetAccountInformation) cachedInstance);
        }
    }
}
