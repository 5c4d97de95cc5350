/*
 * Holds the Ekomi details that Gson fills: label text, a badge string, an optional rating with its
 * optional maximum, and two optional links.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

data class Ekomi(
    @SerializedName("label")
    val label: List<SuperRichText>,
    @SerializedName("badge")
    val badge: String,
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("maxRating")
    val maxRating: Int?,
    @SerializedName("shopUrl")
    val shopUrl: String?,
    @SerializedName("url")
    val url: String?
)
