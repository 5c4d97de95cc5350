package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

import java.util.List;

/**
 * Class responsible for temporary storing data received from the server api
 */
public class RecommendationResponse {

    /**
     * Field names mirror Document, but content is typed so the recommendation fields can be
     * reached through it.
     */
    @Expose
    @SerializedName("schema")
    private String schema;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("content")
    private RecommendationContent content;

    /**
     * Gets schema.
     *
     * @return the schema
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Gets slug.
     *
     * @return the slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * Gets uuid.
     *
     * @return the uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Gets recommendation name.
     *
     * @return the name
     */
    public String getName() {
        // Every content-derived getter throws a NullPointerException if "content" was missing from
        // the response.
        return content.getName();
    }

    /**
     * Gets recommendation list.
     *
     * @return the recommendation list
     */
    public List<Recommendation> getRecommendations() {
        // Walks content, then recommendations, then recommended, then the list. A null at any
        // level throws rather than returning null.
        return content.getRecommendations().getRecommended().getRecommendations();
    }

    /**
     * Gets campaign hash.
     *
     * @return the campaign hash
     */
    public String getCampaignHash() {
        return content.getRecommendations().getCampaignHash();
    }

    /**
     * Gets campaign id.
     *
     * @return the campaign id
     */
    public String getCampaignId() {
        return content.getRecommendations().getCampaignId();
    }

    /**
     * Gets correlationId from extras
     *
     * @return the correlationId
     */
    public String getCorrelationId() {
        // The longest chain here: an absent "extras" object throws just as an absent "recommended"
        // does.
        return content.getRecommendations().getRecommended().getExtras().getCorrelationId();
    }
}
