/*
 * Immutable Gson payload naming a promotion by uuid and by code, serialized under uuid and code.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

public class ActivatePromotion {

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("code")
    private final String code;

    public ActivatePromotion(String uuid, String code) {
        this.uuid = uuid;
        this.code = code;
    }
}
