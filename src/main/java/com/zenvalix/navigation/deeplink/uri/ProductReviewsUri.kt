/*
 * Carries a product's review summary to the reviews screen through a deeplink Uri. generateUri
 * always writes all seven properties as query strings. The companion's extractFromUri parses them
 * back and substitutes a default for any missing key.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class ProductReviewsUri(
    val productId: Long,
    val plus: Int,
    val minus: Int,
    val good: Int,
    val countReviews: Int,
    val avgRating: String,
    val showSizeRecommendation: Boolean,
) : DeeplinkUriBuilder {
    override fun generateUri(): Uri {
        // showSizeRecommendation is written under the key sizeRecommendation, and the parser must
        // read that same key.
        val builder = Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.PRODUCT_REVIEWS.pathForUri)
            .appendQueryParameter("productId", productId.toString())
            .appendQueryParameter("plus", plus.toString())
            .appendQueryParameter("minus", minus.toString())
            .appendQueryParameter("good", good.toString())
            .appendQueryParameter("countReviews", countReviews.toString())
            .appendQueryParameter("avgRating", avgRating)
            .appendQueryParameter("sizeRecommendation", showSizeRecommendation.toString())
        return builder.build()
    }

    companion object : DeeplinkUriFactory<ProductReviewsUri> {
        /**
         * Missing numeric keys become 0, a missing avgRating becomes an empty string, and a
         * missing sizeRecommendation becomes true. A numeric value that is present but invalid
         * makes toInt or toLong throw, and any sizeRecommendation value other than "true" in any
         * letter case parses as false.
         */
        override fun extractFromUri(uri: Uri): ProductReviewsUri =
            ProductReviewsUri(
                uri.getQueryParameter("productId")?.toLong() ?: 0,
                uri.getQueryParameter("plus")?.toInt() ?: 0,
                uri.getQueryParameter("minus")?.toInt() ?: 0,
                uri.getQueryParameter("good")?.toInt() ?: 0,
                uri.getQueryParameter("countReviews")?.toInt() ?: 0,
                uri.getQueryParameter("avgRating") ?: "",
                uri.getQueryParameter("sizeRecommendation")?.toBoolean() ?: true,
            )
    }
}
