/*
 * Gson wrapper holding voucher entries as a list of untyped maps; data stays null when absent.
 */
package com.ixlera.sdk.promotions.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class VoucherCodesResponse {

    @SerializedName("data")
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }
}
