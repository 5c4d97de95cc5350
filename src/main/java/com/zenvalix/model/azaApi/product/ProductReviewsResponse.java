/*
 * API response wrapper whose "data" key holds the list of NewReview entries, on top of the shared
 * ResponseModelBase fields.
 */
package com.zenvalix.model.azaApi.product;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductReviewsResponse extends ResponseModelBase {

    @SerializedName("data")
    public List<NewReview> data;

}
