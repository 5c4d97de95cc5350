/*
 * Holds one unit attribute's label, decoded by Gson from "label".
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class UnitAttribute(
    @SerializedName("label") var label: String
)
