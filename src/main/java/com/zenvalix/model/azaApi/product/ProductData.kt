/*
 * Groups one product response: the product's details, its reviews summary, Instagram posts,
 * rich-text shipping estimate and analytics item, each bound to a JSON key through Gson's
 * SerializedName.
 */
package com.zenvalix.model.azaApi.product

import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.instagram.InstagramPost
import com.google.gson.annotations.SerializedName

data class ProductData(
    @SerializedName(value = "product")
    var productDetails: ProductDetails,
    @SerializedName(value = "reviews_summary")
    val reviewsSummary: ReviewsSummary?,
    @SerializedName("instagram_posts")
    val instagramPosts: List<InstagramPost>?,
    @SerializedName(value = "expectedShipment")
    val expectedShipment: List<SuperRichText>?,
    @SerializedName("analytics")
    var analyticsItem: AnalyticsItem
)
