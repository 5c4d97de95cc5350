/*
 * Immutable body for deleting an account through an identity provider. It holds the provider name,
 * an id token and a custom provider, all as plain strings.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountByOAuth {

    @SerializedName("identityProvider")
    private final String identityProvider;

    @SerializedName("idToken")
    private final String idToken;

    @SerializedName("customProvider")
    private final String customProvider;

    /**
     * Values are stored as given, without any checks, so any of them may be null.
     */
    public DeleteAccountByOAuth(String identityProvider, String idToken, String customProvider) {
        this.identityProvider = identityProvider;
        this.idToken = idToken;
        this.customProvider = customProvider;
    }
}
