/*
 * Packs the data for the add-product-review screen into an app-scheme deeplink and reads it back.
 * generateUri writes each field as a query parameter, and the companion's extractFromUri rebuilds
 * the object from those same keys, so both sides must keep the key names in step. fromProduct
 * builds the object from an OrderProduct and turns a null photo or title into an empty string.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.model.azaApi.orders.OrderProduct
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class AddProductReviewUri(
    val productId: Long,
    val photo: String,
    val title: String,
    val originalPrice: Float,
    val price: Float
)  : DeeplinkUriBuilder {
    override fun generateUri(): Uri {
        return Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.ADD_PRODUCT_REVIEW.pathForUri)
            .appendQueryParameter("productId", productId.toString())
            .appendQueryParameter("photo", photo)
            .appendQueryParameter("title", title)
            .appendQueryParameter("originalPrice", originalPrice.toString())
            .appendQueryParameter("price", price.toString())
            .build()
    }

    companion object : DeeplinkUriFactory<AddProductReviewUri> {
        /**
         * A missing parameter falls back to 0, 0f or an empty string. A present but non-numeric
         * productId or price makes toLong or toFloat throw NumberFormatException.
         */
        override fun extractFromUri(uri: Uri): AddProductReviewUri {
            return AddProductReviewUri(
                uri.getQueryParameter("productId")?.toLong() ?: 0,
                uri.getQueryParameter("photo") ?: "",
                uri.getQueryParameter("title") ?: "",
                uri.getQueryParameter("originalPrice")?.toFloat() ?: 0f,
                uri.getQueryParameter("price")?.toFloat() ?: 0f
            )
        }

        fun fromProduct(orderProduct: OrderProduct): AddProductReviewUri {
            return AddProductReviewUri(
                orderProduct.productId,
                orderProduct.photoGallery ?: "",
                orderProduct.title ?: "",
                orderProduct.singleOriginalPrice,
                orderProduct.singlePrice,
            )
        }
    }
}
