/*
 * Holds the fields of a client registration request. The SerializedName annotations fix the JSON
 * keys, so Gson output keeps them even if the fields are renamed.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

public final class ClientRegistration {

    @SerializedName("facebookToken")
    private final String facebookToken;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, String> attributes;

    public ClientRegistration(String facebookToken, String apiKey, String uuid, String deviceId, Agreements agreements, Attributes attributes) {
        this.facebookToken = facebookToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        // A null agreements or attributes argument leaves its field null, and Gson omits null
        // fields by default; attributes are flattened to their properties map.
        if (agreements != null) this.agreements = agreements;
        if (attributes != null) this.attributes = attributes.getProperties();
    }

}
