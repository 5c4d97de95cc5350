/*
 * Gson-serialized payload holding the promotion uuid and code uuid, written under the keys
 * promotionUuid and codeUuid.
 */
package com.ixlera.sdk.promotions.model;

import com.google.gson.annotations.SerializedName;

public class AssignVoucherPayload {

    @SerializedName("promotionUuid")
    private final String promotionUuid;

    @SerializedName("codeUuid")
    private final String codeUuid;

    public AssignVoucherPayload(String promotionUuid, String codeUuid) {
        this.promotionUuid = promotionUuid;
        this.codeUuid = codeUuid;
    }
}
