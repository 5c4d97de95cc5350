/*
 * Group of agreement items with an integer required policy, which AgreementResponse maps to a
 * RequiredPolicy case.
 */
package com.zenvalix.model.azaApi.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Agreement implements Serializable {
    @SerializedName("requiredPolicy")
    private int requiredPolicy;
    @SerializedName("items")
    private List<AgreementItem> items;

    /**
     * Absent items yield a fresh empty list, so callers can loop without null checks.
     */
    public List<AgreementItem> getItems() {
        if (items != null)
            return items;
        return new ArrayList<>();
    }

    public int getRequiredPolicy() {
        return requiredPolicy;
    }
}
