/*
 * Tests browsing through the category menu, listing links, price filtering, search and shop page
 * addresses in MainActivity, finding views by the text they show. tap walks the view tree for a
 * shown TextView with exactly that text, climbs to the nearest clickable view, clicks it, and then
 * runs the main looper for a second with settle so that posted work happens. see turns a timed-out
 * wait into an AssertionError that lists what was on screen. The price test works on ListingRepo's
 * product collection directly, with no screen.
 */
package com.zenvalix.browse

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.fragment.home.SearchFragment
import com.zenvalix.fragment.product.NewProductViewFragment
import com.zenvalix.model.azaApi.productList.PriceFilter
import com.zenvalix.model.gender.Gender
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.repository.ListingRepo
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.util.helpers.SearchHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A tall screen, so that a list lays out more than its first row. */
@Config(qualifiers = "h2000dp")
class BrowseTest : AppTest() {

	/**
	 * A timeout that surfaces as an IllegalStateException is rethrown as an AssertionError that
	 * carries the texts seen, so a failure shows what the screen held.
	 */
	private fun see(a: Activity, vararg t: String) =
		try { waitUntil(t.joinToString()) { visibleTexts(a.window.decorView).containsAll(t.toList()) } }
		catch (e: IllegalStateException) { throw AssertionError("${e.message}; seen ${visibleTexts(a.window.decorView)}") }

	/** Taps what shows the text, as a finger would: the nearest clickable view around it. */
	private fun tap(root: View, text: String) {
		// Searches depth first in child order and skips hidden subtrees, so the first shown match
		// in layout order wins.
		fun find(v: View): View? = when {
			!v.isShown -> null
			v is TextView && v.text.toString() == text -> v
			v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
			else -> null
		}
		var v = find(root) ?: throw AssertionError("no \"$text\" in ${visibleTexts(root)}")
		// Climbs only while the parent is a View. At the top of the view tree the parent is not a
		// View, so the loop stops there and that view is clicked.
		while (!v.isClickable && v.parent is View) v = v.parent as View
		v.performClick()
		settle()
	}

	private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

	/**
	 * Only the given names are kept, so the other texts in the product list do not affect the
	 * comparisons.
	 */
	private fun listed(a: Activity, vararg names: String) = visibleTexts(a.findViewById(R.id.rv_simple_products)).filter { it in names }

	@Test
	fun categoryMenuUnfoldsTheGendersCategoriesAndOpensOne() {
		val main = startMain()
		tap(main.window.decorView, "Categories")
		val menu = main.findViewById<View>(R.id.recycler_content)
		waitUntil("the women's menu") { visibleTexts(menu).contains("All women") }
		tap(menu, "All women")
		tap(menu, "Dresses")
		// The blouse is passed to listed so that its absence is checked too: the result must be
		// exactly the two dresses.
		waitUntil("the dresses") { listed(main, "Linen midi dress", "Wrap dress", "Cotton blouse").toSet() == setOf("Linen midi dress", "Wrap dress") }
	}

	@Test
	fun listingLinkShowsTheCategoryCopiesTheHotDealCouponAndTogglesTheWishlist() {
		val main = startMain(Uri.parse("ua.zenvalix://listing?categoryId=301&title=Shirts"), Gender.MEN)
		// A listing link for category 301, titled Shirts, with the men's gender. HOTSHIRT must be
		// shown in the list before it is tapped to copy it.
		see(main, "Shirts", "Oxford shirt", "Flannel shirt", "HOTSHIRT")
		tap(main.findViewById(R.id.rv_simple_products), "HOTSHIRT")
		val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		assertEquals("HOTSHIRT", clipboard.primaryClip!!.getItemAt(0).text)
		assertEquals("Coupon code copied", ShadowToast.getTextOfLatestToast())
		val wishlist = GlobalContext.get().get<WishlistRepository>()
		// Product 61 must start outside the wishlist, so that the tap below is seen adding it.
		waitUntil("the wishlist") { !wishlist.isProductInWishlist(61) }
		// findViewById returns the first wishlist button in the activity's view tree.
		main.findViewById<View>(R.id.btn_simple_product_wishlist).performClick()
		waitUntil("the shirt in the wishlist") { wishlist.isProductInWishlist(61) }
	}

	@Test
	fun chosenPriceRangeNarrowsTheListing() {
		val products = GlobalContext.get().get<ListingRepo>().productCollection
		products.categoryId = 200
		var count = -1
		// count is -1 while a load runs, the total on success, and -2 on failure, so each wait
		// ends on either outcome.
		val load = { count = -1; products.loadProductListFirstPage().subscribe({ count = products.allProductsCount }, { count = -2 }) }
		load()
		waitUntil("the women's list") { count != -1 }
		assertEquals(10, count)
		// All 10 products came in the first page, so no next page is expected.
		assertFalse(products.canLoadNextPage())
		val price = products.filters.filtersList.first { it.type == "price" } as PriceFilter
		// Setting the price filter's selected minimum to 200 changes what the next load asks for.
		price.getSelectedMinPrice()!!.value = "200"
		load()
		waitUntil("the list from 200") { count != -1 }
		// Names are deduplicated, sorted and then reversed into descending order, so the
		// comparison does not depend on the listing's order.
		assertEquals(listOf("Wrap dress", "Leather ankle boots"), products.simpleProductList.mapNotNull { it.name }.distinct().sorted().reversed())
	}

	@Test
	fun searchFindsACategoryOpensItAndListsItNextTime() {
		val main = startMain(Uri.parse("ua.zenvalix://search"))
		// The search bar is looked up through the top fragment on each call, since the search
		// screen may not be shown yet.
		val search = { main.getTopFragment()?.view?.findViewById<View>(R.id.search_bar) }
		waitUntil("the search field") { search()?.isShown == true }
		(search() as ViewGroup).focusedOrFirstEdit().setText("dres")
		val results = main.findViewById<View>(R.id.search_categories_list)
		waitUntil("the dresses category") { visibleTexts(results).contains("Dresses") }
		tap(results, "Dresses")
		see(main, "Linen midi dress", "Wrap dress")
		// Opening a category from the search results stores it in SearchHelper's history. The
		// search screen is expected to list it when the link opens it again.
		assertEquals(listOf("Dresses"), SearchHelper().getSearchCategoriesList()!!.map { it.label })
		NavHelper.endpoint(DeeplinkEndpoints.SEARCH).sendEvent()
		waitUntil("the search history") { (main.getTopFragment() as? SearchFragment)?.view?.let { visibleTexts(it).contains("Dresses") } == true }
	}

	@Test
	fun aShopPageAddressOpensItsProductOrCategory() {
		// A shop web address opens the product page. The NavHelper.uri event below, with another
		// domain's category path, must open that category's listing in the same activity.
		val main = startMain(Uri.parse("https://shop-pl.example/product/oxford-shirt-white"), Gender.MEN)
		waitUntil("the shirt's page") { (main.getTopFragment() as? NewProductViewFragment)?.view?.let { visibleTexts(it).contains("Oxford shirt") } == true }
		NavHelper.uri(Uri.parse("https://shop-ua.example/women/dresses")).sendEvent()
		// The product list may not exist yet after navigating, so its presence is checked before
		// listed reads it.
		waitUntil("the dresses") { main.findViewById<View>(R.id.rv_simple_products) != null && listed(main, "Linen midi dress", "Wrap dress", "Cotton blouse").toSet() == setOf("Linen midi dress", "Wrap dress") }
	}

	private fun ViewGroup.focusedOrFirstEdit(): EditText {
		// Returns the first EditText found depth first in child order; the !! fails the test if
		// the bar has none.
		fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
		return find(this)!!
	}
}
