package com.ixlera.sdk;

import com.google.gson.Gson;

import okhttp3.Cache;

/**
 * Settings used to build the HTTP client: base URL, cache, timeouts, Gson and API key.
 */
public interface NetworkConfig {
    String getBaseUrl();

    Cache getHttpCache();

    int getConnectTimeout();

    int getReadTimeout();

    Gson getGson();

    String getApiKey();

    long getCacheMaxAge();
}
