/*
 * Describes one campaign in an outgoing request body: its hash, a variant id and a render flag.
 * All three are set at construction and serialized by Gson under the keys shown.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignDetails {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;
    @SerializedName("variantId")
    @Expose
    private String variantId;
    @SerializedName("render")
    @Expose
    private Boolean render;

    /**
     * Any argument may be null; by default Gson leaves null fields out of its output unless the
     * Gson instance is set to serialize nulls.
     */
    public CampaignDetails(String campaignHash, String variantId, Boolean render) {
        this.campaignHash = campaignHash;
        this.variantId = variantId;
        this.render = render;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public Boolean getRender() {
        return render;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setRender(Boolean render) {
        this.render = render;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
