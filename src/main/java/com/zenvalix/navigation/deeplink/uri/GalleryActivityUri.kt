/*
 * Passes two photo lists and a starting position to the gallery screen through a deeplink,
 * flattening each list into one comma-joined query parameter and splitting it back apart on read.
 */
package com.zenvalix.navigation.deeplink.uri

import android.net.Uri
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.applicationScheme
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriFactory

data class GalleryActivityUri(
    val photoZoom: List<String>,
    val photoGallery: List<String>,
    val position: Int,
): DeeplinkUriBuilder {
    override fun generateUri(): Uri {
        return Uri.Builder()
            .scheme(applicationScheme())
            .path(DeeplinkEndpoints.GALLERY.pathForUri)
            .appendQueryParameter("photo_zoom", photoZoom.joinToString(","))
            .appendQueryParameter("photo_gallery", photoGallery.joinToString(","))
            .appendQueryParameter("position", position.toString())
            .build()
    }

    companion object : DeeplinkUriFactory<GalleryActivityUri> {
        override fun extractFromUri(uri: Uri): GalleryActivityUri {
            // Splitting on commas and trimming undoes the join: ["a.jpg", "b.jpg"] goes out as
            // "a.jpg,b.jpg" and returns as the same list. An empty list is written as an empty
            // value and reads back as one empty string.
            return GalleryActivityUri(
                uri.getQueryParameter("photo_zoom")?.split(",")?.map { it.trim() }.orEmpty(),
                uri.getQueryParameter("photo_gallery")?.split(",")?.map { it.trim() }.orEmpty(),
                uri.getQueryParameter("position")?.toInt() ?: 0
            )
        }
    }
}
