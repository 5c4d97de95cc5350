/*
 * Converts the product list screen's optional filters to and from a deeplink Uri. generateUri
 * writes each non-null property as a query parameter under the endpoint path and application
 * scheme. The companion's extractFromUri reads the same keys back, so the key strings in both
 * methods must stay matched.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class ProductListViewUri(
    val categoryId: Int? = null,
    val title: String? = null,
    val params: List<String>? = null,
    val link: String? = null,
    val search: String? = null,
) : DeeplinkUriBuilder {

    /**
     * Fills every field except search, which stays null.
     */
    constructor(categoryId: Int, Link_title: String, params: List<String>, Link_href: String) : this (
        categoryId, Link_title, params, Link_href, null)


    override fun generateUri(): Uri {
        val builder = Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.PRODUCT_LIST.pathForUri)
        // Null properties are left out of the query, so categoryId 5 and title "Shoes" with
        // nothing else give ?categoryId=5&title=Shoes.
        categoryId?.let {
            builder.appendQueryParameter("categoryId", it.toString())
        }
        title?.let {
            builder.appendQueryParameter("title", title)
        }
        params?.let {
            // Each list entry becomes its own repeated params key, so ["a", "b"] gives
            // params=a&params=b.
            it.forEach {
                builder.appendQueryParameter("params", it)
            }
        }
        link?.let {
            builder.appendQueryParameter("link", it)
        }
        search?.let {
            builder.appendQueryParameter("search", search)
        }
        return builder.build()
    }

    companion object : DeeplinkUriFactory<ProductListViewUri> {
        override fun extractFromUri(uri: Uri): ProductListViewUri {
            val categoryId = uri.getQueryParameter("categoryId")
            val title = uri.getQueryParameter("title")
            // getQueryParameters returns an empty list rather than null when no params key exists,
            // so a parsed instance never has null params.
            val params = uri.getQueryParameters("params")
            val link = uri.getQueryParameter("link")
            val search = uri.getQueryParameter("search")
            // A categoryId that is not a valid Int makes toInt throw NumberFormatException.
            return ProductListViewUri(categoryId?.toInt(), title, params, link, search)
        }
    }
}
