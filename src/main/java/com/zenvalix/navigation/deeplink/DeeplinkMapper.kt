/*
 * Declares how deep links are classified. Implementers decide per endpoint whether the menu closes
 * and whether authorization is needed. Default methods read query parameters and map a URI back to
 * its endpoint.
 */
package com.zenvalix.navigation.deeplink

import android.net.Uri
import timber.log.Timber

interface DeeplinkMapper {

	fun isCloseMenuNeeded(deeplinkEndpoints: DeeplinkEndpoints): Boolean

	fun isAuthorizationRequired(endpoint: DeeplinkEndpoints): Boolean

	fun extractUrl(url: Uri): Uri = Uri.parse(url.getQueryParameter("url"))

	fun extractTitle(url: Uri): String = url.getQueryParameter("title") ?: "Unknown"

	fun extractProductId(url: Uri): String? = url.getQueryParameter("productId")

	fun containsDeeplinkEndpoint(url: String): Boolean = DeeplinkEndpoints.values().any { url.contains(it.path) && url.contains(applicationScheme()) }

	fun parseUrl(url: Uri): DeeplinkEndpoints =
		DeeplinkEndpoints.entries.find {
			// Because && binds tighter than ||, an entry matches either on the scheme form or on
			// its path plus one of four web hosts. Entries are tried in declaration order and the
			// first match wins, so reordering the enum can change results. When nothing matches,
			// the log shows null before the exception.
			url.toString().contains(applicationScheme() + ":" + it.pathForUri) ||
					url.toString().contains(it.path) && (
					url.toString().contains("https://shop-pl.example/") ||
							url.toString().contains("https://shop-ua.example/") ||
							url.toString().contains("https://store-pl.example/") ||
							url.toString().contains("https://www.store-pl.example/")
					)
		}.also { Timber.e("deep link found match :${it?.path} ${it?.name}") }
			?: throw IllegalArgumentException("$url deeplink not recognised")

}
