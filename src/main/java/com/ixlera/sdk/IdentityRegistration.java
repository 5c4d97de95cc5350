/*
 * Holds the request fields for registering through an identity provider, which Gson serializes
 * under the SerializedName keys. Provider, key, uuid and device id are always set. Token, email,
 * password, custom id, agreements and attributes are optional.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

/**
 * Class used during authentication with login provider.
 */
public class IdentityRegistration {

    @SerializedName("identityProvider")
    private final String identityProvider;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("identityProviderToken")
    private String identityProviderToken;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("customId")
    private String customId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, String> attributes;

    /**
     * customId is the last parameter, after attributes, although its field sits after password.
     */
    public IdentityRegistration(String identityProvider, String apiKey, String uuid, String deviceId, String identityProviderToken, String email, String password, Agreements agreements, Attributes attributes, String customId) {
        this.identityProvider = identityProvider;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        // These null checks only skip the assignment; the fields default to null, so a null
        // argument leaves its key out of default Gson output.
        if (identityProviderToken != null) this.identityProviderToken = identityProviderToken;
        if (email != null) this.email = email;
        if (password != null) this.password = password;
        if (customId != null) this.customId = customId;

        if (agreements != null) this.agreements = agreements;
        // Stores the properties map of the attributes, not the Attributes object itself.
        if (attributes != null) this.attributes = attributes.getProperties();
    }
}
