/*
 * Robolectric tests of product 11's page, opened from a product deep link, and of what it leads
 * to: the wishlist heart, the other colours and their similar products, the full-screen gallery,
 * the size table, the reviews with a helpful vote, and the stylization. The helpers read only the
 * top fragment's view, wait for texts there, tap the first shown view with an id, and build the
 * activities the page starts from the intents Robolectric recorded. Two checks skip the screen:
 * one reads the WishlistRepository from the Koin context, the other reads the product adapter's
 * recommendations.
 */
package com.zenvalix.browse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.activity.TableSizesActivity
import com.zenvalix.activity.gallery.GalleryActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.product.NewProductViewAdapter
import com.zenvalix.fragment.product.NewProductViewFragment
import com.zenvalix.fragment.product.viewHolder.ProductColorViewHolder
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.repository.WishlistRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A tall screen, so that a list lays out more than its first row. */
@Config(qualifiers = "h2000dp")
class ProductTest : AppTest() {

	/** The screen on top: screens are added over each other, so those below stay shown. */
	private fun top(a: MainActivity) = a.getTopFragment()!!.requireView()

	/**
	 * A failed wait's IllegalStateException becomes an AssertionError that also lists the texts
	 * then shown, so a mismatch can be read from the failure.
	 */
	private fun see(a: MainActivity, vararg t: String) =
		try { waitUntil(t.joinToString()) { visibleTexts(top(a)).containsAll(t.toList()) } }
		catch (e: IllegalStateException) { throw AssertionError("${e.message}; seen ${visibleTexts(top(a))}") }

	/** The page of the black linen dress (product 11), opened from its link. */
	private fun productPage(): MainActivity {
		val main = startMain(Uri.parse("ua.zenvalix://product?productId=11"))
		see(main, "Linen midi dress")
		return main
	}

	/** Taps the first shown view with the id. */
	private fun tap(a: MainActivity, id: Int) {
		// The depth-first search skips any subtree whose root isn't shown, so a matching id on a
		// hidden view or under a hidden parent is never tapped.
		fun find(v: View): View? = if (!v.isShown) null else if (v.id == id) v
			else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
		(find(top(a)) ?: throw AssertionError("no shown view ${a.resources.getResourceEntryName(id)}")).performClick()
		// The main looper is idled a second past the click, so the delayed work the click posts
		// runs before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
	}

	/** Starts the activity the app started last, if it is of the given kind. */
	private fun <T : Activity> started(type: Class<T>): T {
		var intent: Intent? = null
		// Each check takes the next started intent off the queue, so any intents queued ahead of
		// the wanted one are dropped; the last intent taken is the one built.
		waitUntil(type.simpleName) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent?.component?.className == type.name }
		return Robolectric.buildActivity(type, intent).setup().get()
	}

	/**
	 * Depth first: this view, or else the first matching descendant in child order.
	 */
	private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
		else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }

	@Test
	fun productPageShowsTheProductAndTogglesTheWishlist() {
		val main = productPage()
		see(main, "Linen midi dress", "Colour: Black", "S", "M", "L", "XL")
		val wishlist = GlobalContext.get().get<WishlistRepository>()
		// The dress must start outside the wishlist, so the tap adds it rather than removing it.
		waitUntil("the wishlist") { !wishlist.isProductInWishlist(11) }
		tap(main, R.id.add_to_wishlist)
		waitUntil("the dress in the wishlist") { wishlist.isProductInWishlist(11) }
		assertTrue(main.findViewById<View>(R.id.add_to_wishlist).isSelected)
	}

	@Test
	fun aColourChangeShowsTheSimilarProductsOfTheNewColour() {
		val main = productPage()
		// The ids of the similar products held by the page's adapter, or an empty list before they
		// load.
		fun similar() = (top(main).findViewById<RecyclerView>(R.id.recycler).adapter as NewProductViewAdapter).recommendations.orEmpty().map { it.id }
		waitUntil("the black dress's similar products") { 12L in similar() }
		val colours = top(main).findViewById<RecyclerView>(R.id.rv_other_colors)
		// The adapter position of colour id 12, which the page then names Coral.
		val coral = (colours.adapter as ProductColorViewHolder.OtherColorsAdapter).data!!.colors.indexOfFirst { it.id == 12L }
		// The holder exists only for a row that has been laid out.
		colours.findViewHolderForAdapterPosition(coral)!!.itemView.findViewById<View>(R.id.image).performClick()
		see(main, "Colour: Coral")
		waitUntil("the coral dress's similar products") { 11L in similar() }
	}

	@Test
	fun galleryOpensFullScreenWithTheProductsPhotos() {
		val main = productPage()
		val pager = top(main).findViewById<RecyclerView>(R.id.viewPager)
		// The pager has children only once the photos are bound.
		waitUntil("the photos") { pager.childCount > 0 }
		pager.getChildAt(0).performClick()
		val gallery = started(GalleryActivity::class.java)
		// The gallery must hold the dress's two photos.
		assertEquals(2, gallery.findViewById<RecyclerView>(R.id.gallery_pager).adapter!!.itemCount)
	}

	@Test
	fun sizeTableShowsTheMeasurementsOfTheProductsSizes() {
		val main = productPage()
		tap(main, R.id.button_size_table)
		val table = started(TableSizesActivity::class.java)
		val web = table.window.decorView.first(WebView::class.java)!!
		// The table arrives as HTML loaded with a base URL, and the shadow keeps the last such
		// load.
		waitUntil("the size table") { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("chest 84-88 cm") == true }
	}

	@Test
	fun reviewsListTheProductsReviewsAndCountAThumb() {
		// the page shows its button to all reviews only from four on, so its action is called as the button would
		val main = productPage()
		(main.getTopFragment() as NewProductViewFragment).onShowMoreReviewsAction()
		see(main, "Lovely fabric, fits as expected.", "Helpful (4)", "50%", "0%")
		// The like tap votes the review helpful, which lifts the count from 4.
		tap(main, R.id.like)
		// Reopening the product by deep link shows the vote kept, with the count now at 5.
		NavHelper.deeplinkUri(ProductViewUri(11, null, false)).sendEvent()
		see(main, "Linen midi dress", "Lovely fabric, fits as expected.", "Helpful (5)")
	}

	@Test
	fun stylizationShowsTheProductsOfTheLook() {
		val main = productPage()
		tap(main, R.id.showStylizationButton)
		// The look must show the dress together with the boots.
		see(main, "Linen midi dress", "Leather ankle boots")
	}
}
