/*
 * Holds a points summary parsed from JSON: four integer counts plus a label list of SuperRichText
 * parts; each SerializedName gives the exact JSON key read.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

data class GeneralPoints(
        @SerializedName("activePoints")
        val activePoints: Int,
        @SerializedName("notActivePoints")
        val notActivePoints: Int,
        @SerializedName("expiringPoints")
        val expiringPoints: Int,
        @SerializedName("pointsBalance")
        val pointsBalance: Int,
        @SerializedName("pointLabel")
        val pointLabel: List<SuperRichText>
)
