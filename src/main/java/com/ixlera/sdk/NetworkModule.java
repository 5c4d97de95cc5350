/*
 * Lazily created single ApiConfig that reuses ApiConfig2's settings, with the API key fixed to
 * what ApiConfig2 returned at construction.
 */
package com.ixlera.sdk;

public class NetworkModule extends ApiConfig2 implements ApiConfig {

    private static NetworkModule instance;

    private String apiKey;

    private NetworkModule() {
        // Read once here, so later changes to the inherited value are not picked up.
        this.apiKey = super.getApiKey();
    }

    public static ApiConfig getApiConfig() {
        if (instance == null) {
            instance = new NetworkModule();
        }

        return instance;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }
}
