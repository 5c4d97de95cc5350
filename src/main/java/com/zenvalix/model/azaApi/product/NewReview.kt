/*
 * Gson model of one review: id, author name and city, text, a Float rating and a thumbsup count;
 * the numbers default to zero when missing.
 */
package com.zenvalix.model.azaApi.product

import com.google.gson.annotations.SerializedName

class NewReview {
    @SerializedName("id")
    val id: Int = 0

    @SerializedName("name")
    val name: String? = null

    @SerializedName("city")
    val city: String? = null

    @SerializedName("review")
    val review: String? = null

    @SerializedName("rating")
    val rating: Float = 0f

    @SerializedName("thumbsup")
    val thumbsup: Int = 0
}
