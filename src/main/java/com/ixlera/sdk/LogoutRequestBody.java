/*
 * Gson body with one field, serialized as action. AccountApiService.logout passes the client id
 * here.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;

public class LogoutRequestBody {

    @SerializedName("action")
    private final String action;

    public LogoutRequestBody(String action) {
        this.action = action;
    }
}
