/*
 * Describes one error entry from a response, tied to a campaign hash and a variant id, with an
 * error value and a message. It has only getters, so Gson sets its fields during parsing.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppApiError {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("variantId")
    @Expose
    private String variantId;


    public String getCampaignHash() {
        return campaignHash;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getVariantId() {
        return variantId;
    }
}
