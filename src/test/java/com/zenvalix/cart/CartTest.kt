/*
 * Robolectric tests that work the cart screen of MainActivity through its real views.
 * addFromProductPage opens a product by deeplink, picks a size in the sheet dialog, waits for the
 * cart badge and opens the cart. It also sets main, so every test calls it before any cart helper.
 * The points test logs in through UserRepository first. The helpers poll with waitUntil instead of
 * asserting once: shows waits until all given texts are visible, and click waits for a shown text
 * before clicking it.
 */
package com.zenvalix.cart

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.activity.CheckoutActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.cart.AboutPayPoFragment
import com.zenvalix.fragment.cart.CartFragment
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b2
import com.zenvalix.view.CartView
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The 4000dp height keeps the whole cart on screen, so its rows are laid out and shown for the
 * lookups below.
 */
@Config(qualifiers = "w400dp-h4000dp")
class CartTest : AppTest() {
	private lateinit var main: MainActivity

	/**
	 * Fragments are listed in the order they were added, so the last ToolbarChildFragment is the
	 * newest screen; this throws if there is none.
	 */
	private fun top() = main.supportFragmentManager.fragments.filterIsInstance<ToolbarChildFragment>().last()
	/** The texts of the screen on top (screens are added over each other), or of the whole window with its messages. */
	private fun texts(all: Boolean = false) = visibleTexts(if (all) main.window.decorView else top().requireView())
	/**
	 * A failed wait comes from waitUntil as an IllegalStateException and is rethrown as an
	 * AssertionError that lists the texts seen at that moment.
	 */
	private fun shows(vararg t: String, all: Boolean = false) = try { waitUntil(t.joinToString()) { texts(all).containsAll(t.toList()) } }
		catch (e: IllegalStateException) { throw AssertionError("${e.message}; seen ${texts(all)}") }
	/**
	 * Searches depth first: this view if it is a shown TextView whose whole text is t, else the
	 * first match among its children. Buttons match too, being TextViews.
	 */
	private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t && isShown) this
		else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }
	/**
	 * Searches twice: the wait only proves the text has appeared, then the view is found again to
	 * be clicked.
	 */
	private fun click(t: String, root: View = main.window.decorView) { waitUntil(t) { root.withText(t) != null }; root.withText(t)!!.performClick() }
	private fun cart() = main.supportFragmentManager.fragments.filterIsInstance<CartFragment>().last()
	/**
	 * findViewById gives the first match in the recycler, so with one cart row this clicks that
	 * row's button.
	 */
	private fun clickInCart(id: Int) = cart().binding.cartRecycler.findViewById<View>(id).performClick()

	/** Picks the size on the product page's size sheet and adds it, then opens the cart from that page. */
	private fun addFromProductPage(id: Long, name: String, size: String) {
		main = startMain(Uri.parse("ua.zenvalix://product?productId=$id"))
		shows(name)
		main.findViewById<View>(R.id.add_to_cart_button).performClick()
		val sheet = ShadowDialog.getLatestDialog().window!!.decorView
		click(size, sheet)
		sheet.findViewById<View>(R.id.add_to_cart_button_layout).performClick()
		val cartView = main.findViewById<CartView>(R.id.cart_view)
		// A null badge count is taken as 0, so this waits until the added item has reached the
		// cart.
		waitUntil("the cart badge") { (cartView.badgeCount ?: 0) > 0 }
		cartView.performClick()
		waitUntil("the cart") { top() is CartFragment }
		shows(name)
	}

	private fun coupon(code: String) {
		// The code field is taken from the submit button's parent, so the field filled is the one
		// beside that button.
		val submit = cart().binding.cartRecycler.findViewById<View>(R.id.submit)
		(submit.parent as View).findViewById<EditTextFloatingHintB2b2>(R.id.points_edit_text).setText(code)
		submit.performClick()
	}

	private fun logIn() {
		var done = false
		// The flag set in the success callback is polled, and a login error is rethrown from the
		// error callback.
		GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")).subscribe({ done = true }, { throw it })
		waitUntil("login") { done }
	}

	@Test
	fun productAddedOnItsPageIsInTheCartWithTheTotalThenQuantityChangesAndItIsRemoved() {
		addFromProductPage(11, "Linen midi dress", "M")
		val quantity = { cart().binding.cartRecycler.findViewById<TextView>(R.id.quantity)?.text?.toString() }
		val total = { cart().binding.cartFooter.cartTotalPrice.text.toString() }
		// By these figures free delivery starts at 149.99 + 50.01 = 200.00.
		shows("Manufacturer size: M", "Add 50.01 PLN more for free delivery")
		waitUntil("one for 149,99") { quantity() == "1" && total() == "149,99 UAH" }
		clickInCart(R.id.plus_button)
		// Plus doubles the line: 2 × 149,99 = 299,98.
		waitUntil("two for 299,98") { quantity() == "2" && total() == "299,98 UAH" }
		clickInCart(R.id.minus_button)
		waitUntil("one again") { quantity() == "1" && total() == "149,99 UAH" }
		clickInCart(R.id.cart_item_delete_button)
		waitUntil("an empty cart") { quantity() == null && !cart().binding.cartFooter.root.isShown }
	}

	@Test
	fun anUnknownCouponShowsTheShopsErrorAndAValidOneLowersTheTotal() {
		addFromProductPage(11, "Linen midi dress", "S")
		coupon("NOPE")
		shows("The coupon code NOPE is not valid", all = true)
		coupon("SPRING10")
		shows(main.getString(R.string.coupon_active), "Coupon SPRING10", "-15.00 PLN", "Total", "149.98 PLN")
	}

	@Test
	fun aCouponFromTheCartLinkHoldsOnlyAboveItsMinimumOrderValue() {
		addFromProductPage(11, "Linen midi dress", "M")
		clickInCart(R.id.plus_button)
		shows("299.98 PLN")
		main.showCart(code = "SAVE20")
		shows("Coupon SAVE20", "-20.00 PLN")
		// One dress at 149.99 is below the coupon's 150.00 minimum, so the coupon stops holding.
		clickInCart(R.id.minus_button)
		shows("The minimum order value for this coupon is 150.00 PLN")
	}

	@Test
	fun aClubMemberPaysPartWithPointsAndGoesToCheckout() {
		logIn()
		addFromProductPage(11, "Linen midi dress", "L")
		click("All points")
		// 1250 points stand for 125.00 PLN here, so 10 points per 1.00 PLN.
		shows("Points (1250)", "-125.00 PLN")
		clickInCart(R.id.submit_points)
		waitUntil("points removed") { !texts().contains("Points (1250)") }
		cart().binding.cartFooter.btnGoToCheckout.performClick()
		// Robolectric records a started activity without launching it, so the test reads the
		// component of the next started intent.
		waitUntil("the checkout") { shadowOf(main).nextStartedActivity?.component?.className == CheckoutActivity::class.java.name }
	}

	@Test
	fun theCartsPayPoRowOpensThePayPoInfo() {
		addFromProductPage(21, "Wrap dress", "L")
		clickInCart(R.id.desc_container)
		waitUntil("the PayPo info") { top() is AboutPayPoFragment }
		shows("Buy now, pay in 30 days", "Choose PayPo at checkout.")
	}
}
