// Stands in for the missing SinglePromotionResponse: response holding one promotion (as its JSON map).
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SinglePromotionResponse {

    @SerializedName("data")
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
