/*
 * Package-private Gson model for a named container of recommendations.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class RecommendationContent {

    /**
     * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation; in that
     * case fields without it are skipped.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("recommendations")
    private RecommendationContainer recommendations;

    public String getName() {
        return name;
    }

    public RecommendationContainer getRecommendations() {
        return recommendations;
    }
}
