/*
 * Supplies fixed network settings and one shared Gson instance through a lazily created singleton.
 */
package com.ixlera.sdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;

import java.util.Date;

import okhttp3.Cache;

public class ApiConfig2 implements NetworkConfig, Cloneable {

    private final static String api_version = "4.4";

    private final static String basePath = api_version;
    private final Gson gson;

    private static NetworkConfig instance;

    protected ApiConfig2() {
        // Field names stay as declared unless annotated, Date values go through
        // Iso8601DateAdapter, and output is pretty-printed.
        gson = new GsonBuilder().setDateFormat(getDateFormat()).registerTypeAdapter(Date.class, new Iso8601DateAdapter()).setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).setPrettyPrinting().create();
    }

    public static NetworkConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig2();
        }

        return instance;
    }

    @Override
    public String getBaseUrl() {
        // Returns the API version constant as the base path.
        return basePath;
    }

    @Override
    public String getApiKey() {
        // Returns the base URL set in Ixlera, or a fixed default URL when that is null.
        String baseUrl = Ixlera.getBaseUrl();
        if (baseUrl == null) baseUrl = "https://api.sdk-backend.example/";
        return baseUrl;
    }

    @Override
    public Gson getGson() {
        return gson;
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
    public Cache getHttpCache() {
        // No HTTP cache object is supplied.
        return null;
    }

    @Override
    public long getCacheMaxAge() {
        return 60;
    }

}
