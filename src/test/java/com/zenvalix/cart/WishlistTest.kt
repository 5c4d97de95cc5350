/*
 * Robolectric tests of the wishlist. A product hearted on its page is listed with its sale price
 * and recommendations and can be deleted, and it can be sent to the cart in a size picked from a
 * dialog. wishAndOpenWishlist opens the product page by deep link, sets main, hearts the product
 * and opens the wishlist, so each test calls it first. The helpers wait for texts on the top
 * screen or the whole window and find views by id in the wishlist's list or by their exact text.
 */
package com.zenvalix.cart

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.wishlist.WishListFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@Config(qualifiers = "w400dp-h4000dp")
class WishlistTest : AppTest() {
	/**
	 * Set only by wishAndOpenWishlist; reading it before that throws the uninitialized-property
	 * error.
	 */
	private lateinit var main: MainActivity

	/**
	 * The last toolbar child fragment in the manager's list counts as the screen on top.
	 */
	private fun top() = main.supportFragmentManager.fragments.filterIsInstance<ToolbarChildFragment>().last()
	/** The texts of the screen on top (screens are added over each other), or of the whole window with its messages. */
	private fun texts(all: Boolean = false) = visibleTexts(if (all) main.window.decorView else top().requireView())
	private fun shows(vararg t: String, all: Boolean = false) = try { waitUntil(t.joinToString()) { texts(all).containsAll(t.toList()) } }
		catch (e: IllegalStateException) { throw AssertionError("${e.message}; seen ${texts(all)}") }
	/**
	 * Depth first, finds a shown TextView whose whole text matches, such as a size button in the
	 * cart dialog.
	 */
	private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t && isShown) this
		else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }
	/**
	 * With one product listed, the id found in the list is that row's view; it is null once the
	 * row is gone.
	 */
	private fun wishlistRow(id: Int) = main.supportFragmentManager.fragments.filterIsInstance<WishListFragment>().last()
		.requireView().findViewById<View>(R.id.wishlist_recycler).findViewById<View>(id)

	/** Lets the list's item animations end (they run on the clock), so a row that went is no longer among its views. */
	private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

	/** Hearts the product on its page, then opens the wishlist, whose row shows the price. */
	private fun wishAndOpenWishlist(id: Long, name: String, price: String) {
		main = startMain(Uri.parse("ua.zenvalix://product?productId=$id"))
		shows(name)
		val heart = main.findViewById<View>(R.id.add_to_wishlist)
		heart.performClick()
		waitUntil("the heart") { heart.isSelected }
		main.showWishlist()
		waitUntil("the wishlist") { top() is WishListFragment }
		shows("Found 1 product")
		// The row's sale price must equal the given text, with a comma decimal and UAH.
		waitUntil("the row's $price") { (wishlistRow(R.id.priceSale) as TextView?)?.text?.toString() == price }
	}

	@Test
	fun aProductHeartedOnItsPageIsInTheWishlistBesideRecommendationsUntilRemoved() {
		wishAndOpenWishlist(21, "Wrap dress", "229,99 UAH")
		shows(main.getString(R.string.maybe_you_like))
		settle()
		wishlistRow(R.id.delete).performClick()
		// settle runs inside the check, so each retry first lets the removal animation end before
		// looking for the row.
		waitUntil("the empty wishlist") { settle(); wishlistRow(R.id.delete) == null && !texts().contains("Found 1 product") }
	}

	@Test
	fun aWishlistProductGoesToTheCartInTheSizePicked() {
		wishAndOpenWishlist(11, "Linen midi dress", "149,99 UAH")
		wishlistRow(R.id.toCart).performClick()
		// The size choice opens as the latest dialog, and its window's views are searched.
		val sheet = ShadowDialog.getLatestDialog().window!!.decorView
		waitUntil("sizes") { sheet.withText("L") != null }
		sheet.withText("L")!!.performClick()
		sheet.findViewById<View>(R.id.add_to_cart_button_layout).performClick()
		// The confirmation is not inside the top fragment, so the whole window is searched.
		shows(main.getString(R.string.added_product_to_cart), all = true)
		main.showCart()
		// The cart line must name the size that was picked.
		shows("Linen midi dress", "Manufacturer size: L")
	}
}
