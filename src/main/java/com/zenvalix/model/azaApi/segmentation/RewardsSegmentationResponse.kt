/*
 * Wraps a RewardsSegmentation read from the JSON key data, as a ResponseModelBase subtype.
 */
package com.zenvalix.model.azaApi.segmentation

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class RewardsSegmentationResponse(@SerializedName("data") var data: RewardsSegmentation) : ResponseModelBase()
