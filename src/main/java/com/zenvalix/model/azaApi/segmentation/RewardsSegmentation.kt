/*
 * Gathers a full rewards program from JSON: name, point title, texts, segment points, segments and
 * a coupon block.
 */
package com.zenvalix.model.azaApi.segmentation

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

/**
 * Only the coupon is nullable, and every property is var, so each can be reassigned after parsing.
 */
data class RewardsSegmentation(
    @SerializedName("rewardsProgramName") var name: String,
    @SerializedName("rewardsProgramInfo") var info: List<SuperRichText>,
    @SerializedName("rewardsProgramText") var text: List<SuperRichText>,
    @SerializedName("segmentPoints") var segmentPoints: List<SegmentPoints>,
    @SerializedName("segments") var segments: List<Segments>,
    @SerializedName("rewardsProgramPointTitle") var rewardsProgramTitle: String,
    @SerializedName("rewardsProgramCouponInfo") var rewardsProgramCoupon: RewardsProgramCode?
)
