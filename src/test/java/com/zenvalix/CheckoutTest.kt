/*
 * Robolectric UI tests that drive checkout, the order list and the review form, then check what
 * the shop behind the app recorded. Each test logs in through the UserRepository from Koin's
 * global context and fills the cart through CartRepository. It then either walks the checkout
 * screens or places the order directly through AzaApiConnection. The helpers find controls by the
 * visible text of a list row, take the first answer of a search dialog, and turn an RxJava Single
 * into its value by waiting. Asynchronous steps are awaited by condition through waitUntil, not by
 * fixed delays.
 */
package com.zenvalix

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.activity.CheckoutActivity
import com.zenvalix.fragment.checkout.CheckoutMapFragment
import com.zenvalix.fragment.checkout.PayUStatusFragment
import com.zenvalix.fragment.checkout.PaymentWebViewFragment
import com.zenvalix.fragment.checkout.ResultFragment
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.navigation.deeplink.uri.AddProductReviewUri
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.util.ui.editText.EditTextB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.viewPager.StepViewPager
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class CheckoutTest : AppTest() {

	@Test
	fun aCashOnDeliveryOrderFromTheCartEndsOnTheResult() {
		// Order count taken before the flow, so the assertion below proves that exactly one order
		// was added.
		val orders = shop.orders().size
		val checkout = deliveryStep()
		val root = checkout.window.decorView
		click(root, "Cash on delivery")
		// Selects the courier row by sending a bare ACTION_UP at (0, 0) to its root view, so the
		// selection goes through the row's touch handling rather than performClick.
		rowPart(root, "Courier", R.id.shipment_method_root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
		placeOrder(root, "Cash on delivery")
		// The result fragment appearing marks the end of checkout.
		waitUntil("the result") { checkout.supportFragmentManager.fragments.any { it is ResultFragment } }
		assertEquals(orders + 1, shop.orders().size)
		// The confirmation must name the id of the newest order the shop holds, which is the one
		// just placed.
		waitUntil("the order number") { visibleTexts(root).contains("${shop.orders().last()["id"]} has been placed.") }
		// A fresh fetch of the cart must list no items once the order is placed.
		assertEquals(emptyList<Any>(), await(GlobalContext.get().get<CartRepository>().fetchCart()).forceMapSuccess().response.data!!.cart.cartItemList)
	}

	@Test
	fun aPayUOrderLeftUnpaidShowsTheFailedPaymentAndIsCancelledAtTheShop() {
		val checkout = deliveryStep()
		// payU places the order and returns its id, which is used to look the order up at the
		// shop.
		val id = payU(checkout)
		val root = checkout.window.decorView
		waitUntil("the pending payment") { visibleTexts(root).contains("Waiting for the payment confirmation from PayU") }
		// Moves the main looper's clock 31 seconds ahead while the order is still unpaid, so the
		// waiting screen can give up without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
		waitUntil("the failed payment") { visibleTexts(root).contains("The payment failed") }
		// The shop's paid field for this order must then read -1.
		assertEquals(-1L, shop.orders().first { it["id"] == id }["paid"])
	}

	@Test
	fun aPayUOrderPaidWhileWaitingEndsOnTheThanks() {
		val checkout = deliveryStep()
		// The order is marked paid at the shop while the status screen is still waiting, and that
		// screen must then show the thanks text.
		shop.setPaid(payU(checkout))
		waitUntil("the thanks") { visibleTexts(checkout.window.decorView).contains("Thank you for your order") }
	}

	@Test
	fun aMeestPickupPointChosenInTheSearchAndChangedOnTheMapGoesWithTheOrder() {
		val checkout = deliveryStep()
		val root = checkout.window.decorView
		click(root, "Cash on delivery")
		// Scrolls the shipment list to its end once the courier row is visible, so the pickup
		// point row below it is laid out.
		scrollDown(root, R.id.rv_shipment_methods, "Courier")
		// City first, then address: each button opens a search dialog, and pick takes its first
		// answer.
		pick(rowPart(root, "Meest pickup point", R.id.no_city_button))
		pick(rowPart(root, "Meest pickup point", R.id.no_address_button))
		// A lambda, not a value, because the row's address text changes after the map selection
		// and has to be read again.
		val address = { (rowPart(root, "Meest pickup point", R.id.tv_collection_point_address) as TextView).text.toString() }
		val searched = address()
		assertTrue(searched, visibleTexts(root).contains(searched))
		rowPart(root, "Meest pickup point", R.id.map_button).performClick()
		// Point container of the newest map fragment, or null while no map fragment has a view.
		val points = { checkout.supportFragmentManager.fragments.lastOrNull { it is CheckoutMapFragment }?.view?.findViewById<ViewGroup>(R.id.selectPointContainer) }
		// Waits for at least two points, so that taking the last one can give a point other than
		// the searched one, as the wait below requires.
		waitUntil("the points of the map") { (points()?.childCount ?: 0) > 1 }
		points()!!.run { getChildAt(childCount - 1) }.findViewById<View>(R.id.text).performClick()
		// The confirm button is found from the container's root view because it lies outside the
		// container.
		points()!!.rootView.findViewById<View>(R.id.selectedBtn).performClick()
		// Both conditions must hold: the map fragment is gone and the row's address differs from
		// the searched one.
		waitUntil("the point changed on the map") { checkout.supportFragmentManager.fragments.none { it is CheckoutMapFragment } && address() != searched }
		val point = address()
		placeOrder(root)
		waitUntil("the result") { checkout.supportFragmentManager.fragments.any { it is ResultFragment } }
		// The placed order must carry the address chosen on the map, not the one from the search.
		assertEquals(point, shop.orders().last()["post_point_address"])
	}

	@Test
	fun myOrdersShowsAnOrderThatIsThenCancelled() {
		// Sets up an order without the checkout screens: log in, add size 111 to the cart, then
		// place the order through AzaApiConnection to get its id.
		await(GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")))
		await(GlobalContext.get().get<CartRepository>().addToCart(111))
		val id = await(GlobalContext.get().get<AzaApiConnection>().placeOrder("1.0")).data!!.id
		val main = startMain()
		main.showOrders()
		// Opens the order from the row that shows its number.
		rowPart(main.window.decorView, "Order number: $id", R.id.order_view).performClick()
		waitUntil("the order details") { main.findViewById<View>(R.id.btn_cancel_order)?.isShown == true }
		main.findViewById<View>(R.id.btn_cancel_order).performClick()
		// The cancel button must bring the order's status field at the shop to 7.
		waitUntil("the order cancelled") { shop.orders().first { it["id"] == id }["status"] == 7L }
	}

	/** Order details offer no review control (isRateAvailable is false there), so the review opens by the app's link built from an ordered product. */
	@Test
	fun aReviewOfAnOrderedProductIsStored() {
		await(GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")))
		// The first product of the user's first order becomes the target of the review link.
		val product = await(GlobalContext.get().get<AzaApiConnection>().getOrders()).orderList.first().orderProductList!!.first()
		// The main activity is started on the review link built from that product.
		val main = startMain(AddProductReviewUri.fromProduct(product).generateUri())
		waitUntil("the review form") { visibleTexts(main.window.decorView).contains(product.title) }
		main.findViewById<EditTextB2b>(R.id.et_review_description).setText("Soft and warm")
		main.findViewById<RatingBar>(R.id.rb_send_app_opinion_rate).rating = 4f
		main.findViewById<View>(R.id.btn_add_opinion).performClick()
		waitUntil("the review stored") { shop.reviews().any { it["review"] == "Soft and warm" } }
		// Rating, sizing and name of the newest stored review, compared as one list; the rating
		// comes back as a Long.
		assertEquals(listOf(4L, "good", "Anna"), shop.reviews().last().let { listOf(it["rating"], it["sizing"], it["name"]) })
	}

	/**
	 * Subscribes and waits until the success callback fills value; the error callback throws
	 * instead. Because T is non-null, null can only mean that no answer has come yet.
	 */
	private fun <T : Any> await(single: Single<T>): T {
		var value: T? = null
		single.subscribe({ value = it }, { throw it })
		waitUntil("an answer") { value != null }
		return value!!
	}

	/** Logs in with a product in the cart, opens checkout from the launcher and passes the address step. */
	private fun deliveryStep(): CheckoutActivity {
		await(GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")))
		await(GlobalContext.get().get<CartRepository>().addToCart(111))
		val main = startMain()
		main.goToCheckout()
		// The main activity only asks for the checkout activity to be started; the test takes that
		// intent and builds the activity itself with Robolectric.
		waitUntil("checkout started") { shadowOf(main).peekNextStartedActivity() != null }
		val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
		val root = checkout.window.decorView
		// The fields are changed only once the saved address has filled the first name, so the
		// edits below are not made before the saved address arrives.
		waitUntil("the saved address") { root.findViewById<EditTextFloatingHintB2b>(R.id.et_address_shipment_first_name)?.text == "Anna" }
		// Location, street and postal code are each chosen in a search dialog by taking the first
		// answer.
		listOf(R.id.locationButton, R.id.streetButton, R.id.postCodeButton).forEach { pick(root.findViewById(it)) }
		mapOf(R.id.et_address_shipment_first_name to "Anna", R.id.et_address_shipment_last_name to "Nowak", R.id.et_address_shipment_father_name to "Ivanivna",
			R.id.address_shipment_house_number to "12", R.id.address_shipment_phone to "+380 (50) 060-07-00")
			.forEach { (id, text) -> root.findViewById<EditTextFloatingHintB2b>(id).setText(text) }
		// Moves from the address step on to the delivery step.
		root.findViewById<View>(R.id.btn_checkout_address_next).performClick()
		return checkout
	}

	/** From the delivery step on to the summary (naming the payment, if given), where the order is placed. */
	private fun placeOrder(root: View, payment: String? = null) {
		// The summary is the step pager's page at index 2; when a payment name is given, the
		// summary must show it before the order is confirmed.
		root.findViewById<View>(R.id.btn_checkout_delivery_next).performClick()
		waitUntil("the summary") { root.findViewById<StepViewPager>(R.id.viewpager_order).currentItem == 2 }
		payment?.let { waitUntil("the summary's $it") { root.findViewById<TextView?>(R.id.icoDesc)?.text?.toString() == it } }
		root.findViewById<View>(R.id.btn_checkout_summary_confirm).performClick()
	}

	/** Orders with PayU and follows the stand-in page's return link (the web view loads nothing here) to the status screen; gives the order id. */
	private fun payU(checkout: CheckoutActivity): Long {
		val root = checkout.window.decorView
		scrollDown(root, R.id.rv_payment_methods, "Cash on delivery")
		click(root, "PayU")
		rowPart(root, "Courier", R.id.shipment_method_root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
		placeOrder(root)
		waitUntil("the payment page") { checkout.supportFragmentManager.fragments.any { it is PaymentWebViewFragment } }
		val web = checkout.findViewById<WebView>(R.id.web_view_payu)
		// The newest shop order is the one just placed; its id appears in the page addresses
		// checked below.
		val id = shop.orders().last()["id"] as Long
		// The payment web view must have loaded the shop's pay page for this id.
		assertEquals("http://127.0.0.1:8184/pay/$id", shadowOf(web).lastLoadedUrl)
		// Passes a page script request to the client by hand and then drains the main looper, so
		// any work that the interception posted runs before the return link is reported.
		shadowOf(web).webViewClient.shouldInterceptRequest(web, "http://127.0.0.1:8184/js/error-reporting.js") // a script of the page
		shadowOf(Looper.getMainLooper()).idle()
		// Reporting a page start on the callback address for this id is what moves the screen to
		// the payment status.
		shadowOf(web).webViewClient.onPageStarted(web, "http://127.0.0.1:8184/callback/ok/$id", null)
		waitUntil("the payment status") { checkout.supportFragmentManager.fragments.any { it is PayUStatusFragment } }
		return id
	}


	/** Scrolls the list to its last row (the rows are taller than the list here) once it shows the text. */
	private fun scrollDown(root: View, list: Int, text: String) {
		waitUntil("'$text'") { visibleTexts(root).contains(text) }
		// Assumes the list has an adapter, and jumps to its last position.
		root.findViewById<RecyclerView>(list).run { scrollToPosition(adapter!!.itemCount - 1) }
	}

	/** Opens the search dialog of the button and picks its first answer. */
	private fun pick(button: View) {
		button.performClick()
		// The latest dialog must be showing and have at least one result row before the first row
		// is tapped.
		waitUntil("the search answers") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.results).childCount > 0 }
		ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.results).getChildAt(0).performClick()
		// Taking an answer must close the dialog before the caller goes on.
		waitUntil("the dialog closed") { !ShadowDialog.getLatestDialog().isShowing }
	}

	/** The view [id] in the list row that shows the text. */
	private fun rowPart(root: View, text: String, id: Int): View {
		// Waits for a shown TextView whose text equals the given text exactly.
		waitUntil("'$text'") { views(root).any { it is TextView && it.isShown && it.text.toString() == text } }
		// Climbs from that TextView's parent up through its ancestors and returns the first view
		// with the id found under one of them, so the nearest enclosing row wins; firstNotNullOf
		// throws if no ancestor holds the id.
		return generateSequence(views(root).first { it is TextView && it.isShown && it.text.toString() == text }.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View?>(id) }
	}

}
