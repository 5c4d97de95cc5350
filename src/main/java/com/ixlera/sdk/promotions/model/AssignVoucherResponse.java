/*
 * Gson wrapper whose data is an untyped map, left for callers to read by key.
 */
package com.ixlera.sdk.promotions.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AssignVoucherResponse {

    @SerializedName("data")
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
