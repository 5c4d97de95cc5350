/*
 * Holds one segment's point range with optional labels, alert and point totals, filled from JSON
 * by Gson using each SerializedName key.
 */
package com.zenvalix.model.azaApi.segmentation

import com.zenvalix.model.azaApi.config.SuperRichText
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: expiration reads segmentExpirationAt and
 * segmentPoints reads motivationLabel, so renaming a property keeps the mapping but changing a key
 * breaks it.
 */
data class MotivationDetails(@SerializedName("segmentId") val segmentId: String,
                             @SerializedName("segmentPointsFrom") val segmentPointsFrom: Int,
                             @SerializedName("segmentPointsTo") val segmentPointsTo: Int,
                             @SerializedName("segmentExpirationAt") val expiration: List<SuperRichText>? = null,
                             @SerializedName("motivationLabel") val segmentPoints: List<SuperRichText>? = null,
                             @SerializedName("segmentInfoLabel") val segmentInfoLabel: List<SuperRichText>? = null,
                             @SerializedName("warningLabel") val warningLabel: List<SuperRichText>? = null,
                             @SerializedName("myPoints") val myPoints: Int? = null,
                             @SerializedName("activePoints") val activePoints: Int? = null,
                             @SerializedName("alert") val alert: SegmentationAlert? = null)
