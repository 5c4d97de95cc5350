/*
 * Holds one API key that Gson writes under the JSON field apiKey.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;

public class ApiKeyRequest {

    @SerializedName("apiKey")
    private final String apiKey;

    public ApiKeyRequest(String apiKey) {
        this.apiKey = apiKey;
    }
}
