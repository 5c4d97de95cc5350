/*
 * Pairs a title and a description, each a SuperRichText list, forming the coupon block of a
 * rewards segmentation.
 */
package com.zenvalix.model.azaApi.segmentation

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

data class RewardsProgramCode(
    @SerializedName("title")
    var title: List<SuperRichText>,

    @SerializedName("description")
    var description: List<SuperRichText>
)
