/*
 * Holds the data part of a RenderJinja response: the campaign hash it answers for and a Variant
 * object, each null when the body leaves it out. Gson fills the fields through reflection, so
 * parsing does not need the setters.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

public class RenderJinjaData {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;
    @SerializedName("variant")
    @Expose
    private Variant variant;

    public String getCampaignHash() {
        return campaignHash;
    }

    public Variant getVariant() {
        return variant;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }
}
