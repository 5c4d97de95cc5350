/*
 * Holds one campaign entry from a check response parsed by Gson: the campaign hash, a variant id
 * and a segment flag. Each field is read and written through plain accessors with no validation.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbxAndSegmentDetails {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;
    @SerializedName("variantId")
    @Expose
    private String variantId;
    /**
     * Boxed, so it stays null when the response leaves out the key; callers that unbox it must
     * check for null first.
     */
    @SerializedName("isSegment")
    @Expose
    private Boolean isSegment;

    public String getCampaignHash() {
        return campaignHash;
    }

    public Boolean getIsSegment() {
        return isSegment;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setIsSegment(Boolean isSegment) {
        this.isSegment = isSegment;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
