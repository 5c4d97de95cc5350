/*
 * Carries a rewards program's name, info text and segment points from JSON, with every field
 * nullable and defaulting to null.
 */
package com.zenvalix.model.azaApi.segmentation

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

data class RewardProgram(@SerializedName("rewardsProgramName") val name: String? = null,
                         @SerializedName("rewardsProgramInfo") val info: List<SuperRichText>? = null,
                         @SerializedName("segmentPoints") val segmentPoints: List<SegmentPoints>? = null)
