/*
 * Tests DefaultDeeplinkMapper. App-scheme and shop-domain URIs map to their DeeplinkEndpoints, and
 * a foreign host is rejected with IllegalArgumentException. The Uri helpers for listings, products
 * and static pages give back the data that was put into them.
 */
package com.zenvalix.navigation.deeplink

import com.zenvalix.AppTest
import android.net.Uri
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultDeeplinkMapperTest : AppTest() {

	/**
	 * JUnit creates a new test instance for each test, so each test gets its own mapper.
	 */
	private val mapper = DefaultDeeplinkMapper()

	@Test
	fun appSchemeAndShopLinksMapToTheirEndpoints() {
		assertEquals(DeeplinkEndpoints.WISHLIST_SCREEN, mapper.parseUrl(Uri.parse("ua.zenvalix://wishlist")))
		// "/orders" is also inside "/my_orders": declaration order makes the longer one win
		assertEquals(DeeplinkEndpoints.MY_ORDERS, mapper.parseUrl(Uri.parse("https://shop-pl.example/my_orders")))
		assertEquals(DeeplinkEndpoints.ORDERS, mapper.parseUrl(Uri.parse("https://shop-ua.example/orders/12")))
	}

	@Test
	fun listingAndProductLinksMapToTheirScreensWithTheirData() {
		// Each repeated params value is percent-decoded into its own list entry: sale%3D1 becomes
		// sale=1, and filter%5Bcolors%5D%3DBlack becomes filter[colors]=Black.
		val listing = Uri.parse("ua.zenvalix://listing?categoryId=200&title=Sale&params=sale%3D1&params=filter%5Bcolors%5D%3DBlack")
		assertEquals(DeeplinkEndpoints.PRODUCT_LIST, mapper.parseUrl(listing))
		assertEquals(ProductListViewUri(200, "Sale", listOf("sale=1", "filter[colors]=Black"), null, null), ProductListViewUri.extractFromUri(listing))
		assertEquals(DeeplinkEndpoints.PRODUCT_VIEW, mapper.parseUrl(ProductViewUri(11, null, true).generateUri()))
		// A null title comes back as an empty string after the round trip.
		assertEquals(ProductViewUri(11, "", true), ProductViewUri.extractFromUri(ProductViewUri(11, null, true).generateUri()))
	}

	@Test
	fun foreignLinksAreRejected() {
		assertThrows(IllegalArgumentException::class.java) { mapper.parseUrl(Uri.parse("https://elsewhere.example/cart")) }
	}

	@Test
	fun staticPageLinkCarriesUrlAndTitle() {
		// A static page link built with a null title also gives an empty title when read back.
		val uri = generateStaticPageUri("http://127.0.0.1/page", null)
		assertTrue(mapper.containsDeeplinkEndpoint(uri.toString()))
		assertEquals("http://127.0.0.1/page", mapper.extractUrl(uri).toString())
		assertEquals("", mapper.extractTitle(uri))
		assertTrue(mapper.isAuthorizationRequired(DeeplinkEndpoints.MY_ORDERS))
	}
}
