/*
 * Recommendation request body holding one product id, which stays null until it is set.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.SerializedName;

public class RecommendationRequestBody {

    @SerializedName("productId")
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
