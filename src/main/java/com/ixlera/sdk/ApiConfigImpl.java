/*
 * Supplies fixed network settings: timeouts, cache age, date pattern, one shared Gson and an HTTP
 * cache in the app cache directory. getInstance creates a single shared object on its first call.
 */
package com.ixlera.sdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;

import java.util.Date;

import okhttp3.Cache;

public class ApiConfigImpl implements NetworkConfig, Cloneable {

    private static NetworkConfig instance;

    /**
     * Built once per instance and reused. Date values go through the registered
     * Iso8601DateAdapter, field names are written exactly as declared, and output is
     * pretty-printed.
     */
    private final Gson gson = new GsonBuilder()
            .setDateFormat(getDateFormat())
            .registerTypeAdapter(Date.class, new Iso8601DateAdapter())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setPrettyPrinting()
            .create();

    protected ApiConfigImpl() {
    }

    public static NetworkConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfigImpl();
        }

        return instance;
    }

    @Override
    public String getBaseUrl() {
        return "4.4";
    }

    @Override
    public String getApiKey() {
        String API_KEY = Ixlera.getBaseUrl();
        // Falls back to a fixed default when the core supplies no base URL.
        if (API_KEY == null) {
            API_KEY = "https://api.sdkapi.example/";
        }
        return API_KEY;
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    @Override
    public Cache getHttpCache() {
        // Each call builds a new Cache object, with a size limit of 10 × 1024 × 1024 = 10,485,760
        // bytes.
        return new Cache(Ixlera.getApplicationContext().getCacheDir(), 10L * 1024 * 1024);
    }

    public String getDateFormat() {
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }

    @Override
    public int getConnectTimeout() {
        return 60;
    }

    @Override
    public int getReadTimeout() {
        return 60;
    }

    @Override
    public long getCacheMaxAge() {
        return 60;
    }
}
