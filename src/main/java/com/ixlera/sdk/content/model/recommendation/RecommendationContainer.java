package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class responsible for temporary storing data received from the server api
 */
class RecommendationContainer {

    /**
     * Holds the "recommendations" part of a recommendation response. RecommendationResponse reads
     * campaignHash, campaignId and recommended through this class.
     */
    @Expose
    @SerializedName("campaignHash")
    private String campaignHash;

    @Expose
    @SerializedName("campaignId")
    private String campaignId;

    /**
     * Null if the response has no "recommended" key, which makes
     * RecommendationResponse.getRecommendations and getCorrelationId throw.
     */
    @Expose
    @SerializedName("recommended")
    private Recommended recommended;

    /**
     * Gets campaign hash.
     *
     * @return the campaign hash
     */
    public String getCampaignHash() {
        return campaignHash;
    }

    /**
     * Sets campaign hash.
     *
     * @param campaignHash the campaign hash
     */
    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    /**
     * Gets campaign id.
     *
     * @return the campaign id
     */
    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Sets campaign id.
     *
     * @param campaignId the campaign id
     */
    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Gets recommended.
     *
     * @return the recommended
     */
    public Recommended getRecommended() {
        return recommended;
    }

    /**
     * Sets recommended.
     *
     * @param recommended the recommended
     */
    public void setRecommended(Recommended recommended) {
        this.recommended = recommended;
    }
}
