/*
 * Body of a client registration request, serialized by Gson under the JSON names fixed by the
 * SerializedName annotations. The access token, API key, uuid and device id are set straight from
 * the constructor arguments. customId, agreements and attributes stay null when their argument is
 * null. Attributes are stored as the map returned by getProperties of the Attributes argument, not
 * as an object.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

public final class ClientRegistrationPayload {

    @SerializedName("accessToken")
    private final String accessToken;
    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("customId")
    private String customId;
    @SerializedName("agreements")
    private Agreements agreements;
    @SerializedName("attributes")
    private HashMap<String, String> attributes;

    public ClientRegistrationPayload(String accessToken,
                                     String apiKey,
                                     String uuid,
                                     String deviceId,
                                     String customId,
                                     Agreements agreements,
                                     Attributes extraAttributes) {
        this.accessToken = accessToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        if (customId != null) {
            this.customId = customId;
        }

        if (agreements != null) {
            this.agreements = agreements;
        }

        if (extraAttributes != null) {
            attributes = extraAttributes.getProperties();
        }
    }

}
