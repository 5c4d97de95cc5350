/*
 * Startup task that runs only when built with status -1. It then copies the stored client API key
 * and token from private shared preferences into the ClientPrefs store, parsing the token from
 * JSON with the SDK's Gson.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

public class CredentialsInitializer extends SdkTask {

    private static int NOT_SET = -1;
    private int status;

    private final CredentialsStore store;

    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";
    private String apiKeyKey = "client_api_key";

    public CredentialsInitializer(int status) {
        this.store = ClientPrefs.getInstance();
        this.status = status;
    }

    private void restoreCredentials() {

        SharedPreferences prefs = Ixlera.getApplicationContext().getSharedPreferences(
                prefsName,
                Context.MODE_PRIVATE);

        Gson gson = ApiConfig2.getInstance().getGson();

        // Absent keys yield null, which is passed on to the store unchanged.
        String apiKey = prefs.getString(
                apiKeyKey,
                null);
        store.saveApiKey(apiKey);

        String token = prefs.getString(
                tokenKey,
                null);

        Token key = null;

        try {
            // Gson returns null for a null string, and malformed JSON is logged and leaves key
            // null, so the store then receives a null token.
            key = gson.fromJson(token, Token.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        store.saveToken(key);

    }

    @Override
    public void execute() {
        if (isUnset()) {
            restoreCredentials();
        }
    }

    public boolean isUnset() {
        return status == NOT_SET;
    }
}
