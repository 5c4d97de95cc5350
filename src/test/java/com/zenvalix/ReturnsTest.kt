/*
 * Robolectric UI tests of the returns area: plain returns, complaints with photos, size exchanges,
 * the returns list with its order, cancelling and retrying, and guest access by order number and
 * e-mail. Orders and returns are set up through the API classes from Koin's global context,
 * screens are opened through the app's links, and outcomes are checked in the returns the shop
 * recorded. The steps of a return (product selection, shipment, placing) are reached through
 * properties of the last ReturnsFragment in the fragment manager.
 */
package com.zenvalix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.returns.PendingReturnFragment
import com.zenvalix.fragment.returns.ReturnsFragment
import com.zenvalix.fragment.returns.ReturnsUnauthorizedFragment
import com.zenvalix.model.azaApi.returns.ItemsToReturn
import com.zenvalix.model.azaApi.returns.PlaceReturn
import com.zenvalix.model.azaApi.returns.ReturnItems
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.generateUri
import com.zenvalix.navigation.deeplink.uri.ReturnsUri
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import io.reactivex.rxjava3.core.Single
import net.cachapa.expandablelayout.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream

class ReturnsTest : AppTest() {

	@Test
	fun returnOfOneProductEndsOnItsSummaryPage() {
		// One order of size 111, opened on its returns page.
		val main = returnsOf(order(111))
		choose(main, "Return", "Too big")
		// Moves from product selection on to the shipment step.
		returns(main).returnSelectProducts!!.btnNext!!.performClick()
		val shipment = returns(main).returnSelectShipment!!.requireView()
		click(shipment, "Courier pickup")
		shipment.findViewById<View>(R.id.btnNext).performClick()
		val page = returns(main).returnPlace!!.requireView().findViewById<WebView>(R.id.webView)
		// The place step's web view must load a summary page whose id query begins with R.
		waitUntil("the summary page") { shadowOf(page).lastLoadedUrl?.contains("returns.html?id=R") == true }
	}

	@Test
	fun aComplaintWithPhotosAndADescription() {
		val id = order(111)
		val main = returnsOf(id)
		choose(main, "Complaint", "Damaged seam")
		returns(main).returnSelectProducts!!.btnNext!!.performClick()
		val shipment = returns(main).returnSelectShipment!!.requireView()
		// The photo button is only usable once the complaint's shipment row is shown.
		waitUntil("the complaint row") { shipment.findViewById<View>(R.id.add_photo)?.isShown == true }
		shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
		val photo = Uri.parse("content://media/external/images/media/1")
		// Three rounds of the same thing: a tap starts an activity for result, and that result
		// returns the photo's uri.
		repeat(3) {
			shipment.findViewById<View>(R.id.add_photo).performClick()
			val chooser = shadowOf(main).nextStartedActivityForResult
			// A fresh stream is registered each round because a ByteArrayInputStream is used up
			// once read.
			shadowOf(main.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(-1, -40, -1, -39)))
			shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(photo))
			// The round ends when selectedProductCode is empty again, which the wait treats as the
			// upload being done.
			waitUntil("photo ${it + 1} uploaded") { returns(main).returnSelectShipment!!.selectedProductCode.isEmpty() }
		}
		shipment.findViewById<EditText>(R.id.description).setText("The seam came apart.")
		click(shipment, "Courier pickup")
		shipment.findViewById<View>(R.id.btnNext).performClick()
		// Polls the newest return of the order until its first item holds a complaint;
		// lastReturnItem gives an empty map before then.
		waitUntil("the complaint placed") { lastReturnItem(id)["complaint"] != null }
		val complaint = lastReturnItem(id)["complaint"] as Map<*, *>
		// Every uploaded photo must be attached, and the description must be stored as typed.
		assertEquals(3, (complaint["images"] as List<*>).size)
		assertEquals("The seam came apart.", complaint["description"])
	}

	@Test
	fun anExchangeForAnotherSize() {
		val id = order(111)
		val main = returnsOf(id)
		choose(main, "Exchange", "Wrong size")
		returns(main).returnSelectProducts!!.btnNext!!.performClick()
		val shipment = returns(main).returnSelectShipment!!.requireView()
		waitUntil("the sizes") { shipment.findViewById<Spinner>(R.id.size_spinner)?.isShown == true }
		// Chooses the spinner's entry at index 2; the placed item must then carry size id 112.
		shipment.findViewById<Spinner>(R.id.size_spinner).setSelection(2)
		click(shipment, "Courier pickup")
		shipment.findViewById<View>(R.id.btnNext).performClick()
		waitUntil("the exchange placed") { lastReturnItem(id)["new_size_id"] != null }
		assertEquals(112L, lastReturnItem(id)["new_size_id"])
	}

	@Test
	fun theListOpensAPendingReturnThatIsCancelled() {
		// placeReturn gives the return's number, which identifies its row in the list.
		val number = placeReturn(order(111))
		val main = startMain(Uri.parse("ua.zenvalix://my_returns"))
		// View of the newest pending-return fragment, or null once that fragment is gone.
		val pending = { main.supportFragmentManager.fragments.filterIsInstance<PendingReturnFragment>().lastOrNull()?.view }
		details(main, number)
		waitUntil("the pending return") { pending()?.let { visibleTexts(it).contains("Registered") } == true }
		click(pending()!!, "Cancel")
		// Confirms the cancellation in the latest dialog.
		click(ShadowDialog.getLatestDialog().window!!.decorView, "YES")
		// The list is back once no pending-return fragment view remains.
		waitUntil("the list again") { pending() == null }
		assertEquals("Cancelled", shop.returns().first { it["order_return_id"] == number }["status"])
		// Opens the same return again; details looks the row up afresh.
		details(main, number)
		waitUntil("the cancelled return") { pending()?.let { visibleTexts(it).contains("Cancelled") } == true }
	}

	@Test
	fun theListShowsTheNewestReturnFirstAndUndatedOnesLast() {
		// Placed one after another, so without edits the last one is newest; the first then gets
		// an old date and the second loses its date.
		val (older, undated, newest) = List(3) { placeReturn(order(111)) }
		fun placed(number: String) = shop.returns().first { it["order_return_id"] == number } as MutableMap<String, Any>
		placed(older)["created"] = "2020-01-02 10:00:00"
		placed(undated).remove("created")
		val main = startMain(Uri.parse("ua.zenvalix://my_returns"))
		waitUntil("the three returns") { visibleTexts(main.window.decorView).containsAll(listOf(older, undated, newest)) }
		// Keeps only the three numbers among the visible texts, in screen order: newest first, the
		// dated older one next, the undated one last.
		assertEquals(listOf(newest, older, undated), visibleTexts(main.window.decorView).filter { it in listOf(older, undated, newest) })
	}

	@Test
	fun aListThatTimesOutOffersToTryAgain() {
		val number = placeReturn(order(111))
		// Stalls the shop's answers for order-returns; the finally block lifts the stall even if
		// the wait fails, so the refresh below and later tests get answers.
		shop.setStalled("order-returns")
		val main = try {
			// Passes 30000 as the limit for the refresh offer to appear while the answers are
			// stalled.
			startMain(Uri.parse("ua.zenvalix://my_returns")).also { main -> waitUntil("the offer to refresh", 30000) { "Refresh" in visibleTexts(main.window.decorView) } }
		} finally {
			shop.setStalled(null)
		}
		// The stall is lifted by now, so the refresh must load the list with the placed return.
		click(main.window.decorView, "Refresh")
		waitUntil("the list") { number in visibleTexts(main.window.decorView) }
	}

	@Test
	fun aGuestOpensTheReturnOfAnOrderByItsNumberAndEmail() {
		// Opened as a guest on the return authorization link.
		val main = startMain(DeeplinkEndpoints.RETURN_AUTHORIZE.generateUri())
		// Number of the shop's first order, entered together with each e-mail.
		val seed = shop.orders().first()["id"].toString()
		// Fills the e-mail and the order number in the newest unauthorized fragment's view and
		// submits them.
		fun authorize(email: String) = main.supportFragmentManager.fragments.filterIsInstance<ReturnsUnauthorizedFragment>().last().requireView().run {
			findViewById<EditTextFloatingHintB2b>(R.id.email_input).setText(email)
			findViewById<EditTextFloatingHintB2b>(R.id.order_number_input).setText(seed)
			findViewById<View>(R.id.btn_go_to_panel).performClick()
		}
		waitUntil("the form") { main.findViewById<View>(R.id.btn_go_to_panel)?.isShown == true }
		// The first e-mail ends on the refusal text; the second opens the order's products.
		authorize("eve@example.com")
		waitUntil("the refusal") { visibleTexts(main.window.decorView).contains("Enter a valid e-mail address") }
		authorize("anna@example.com")
		waitUntil("the order's products") { visibleTexts(main.window.decorView).contains("Linen midi dress") }
	}

	/** A return of the order's first product placed through the app's API; its number. */
	private fun placeReturn(orderId: Long): String {
		// Id of the order's first line, read from the shop's record as a Number.
		val line = ((shop.orders().first { it["id"] == orderId }["lines"] as List<*>)[0] as Map<*, *>)["id"] as Number
		val api = GlobalContext.get().get<AzaApiConnection>()
		// Registers that line as return items, then places the return for the order and reads back
		// its number.
		await(api.setReturnItems(ItemsToReturn(listOf(ReturnItems(line.toInt(), 1, 1, "")))))
		return await(api.placeReturn(orderId, PlaceReturn(emptyList(), emptyList(), 1))).data.orderReturnId
	}

	/** Opens the return's details from the list: the row's arrow unfolds its link (the row is found afresh, as the list may rebuild its rows). */
	private fun details(main: MainActivity, number: String) = waitUntil("$number's details") {
		// The lambda returns false until the list exists, the row is found and its link is shown,
		// so waitUntil repeats the whole search each time.
		val list = main.findViewById<RecyclerView?>(R.id.list) ?: return@waitUntil false
		// Scrolls to the last row before searching for the number.
		list.adapter?.run { list.scrollToPosition(itemCount - 1) }
		// The row is the grandparent of the TextView that shows the number.
		val row = views(list).firstOrNull { it is TextView && it.isShown && it.text == number }?.parent?.parent as View? ?: return@waitUntil false
		// Taps the arrow only while the row is folded, so a retry leaves an unfolded row as it is.
		if (!row.findViewById<ExpandableLayout>(R.id.expand).isExpanded) row.findViewById<View>(R.id.expand_icon).performClick()
		// Clicks only when the link is shown, and performClick's result ends the wait.
		row.findViewById<View>(R.id.history_details).run { isShown && performClick() }
	}

	/**
	 * First item of the newest return for the order, or an empty map when there is none, so
	 * callers can check keys while polling.
	 */
	private fun lastReturnItem(orderId: Long) = ((shop.returns().lastOrNull { it["orderId"] == orderId }?.get("items") as List<*>?)?.get(0) ?: emptyMap<String, Any>()) as Map<*, *>

	/**
	 * Blocks until the Single's success callback sets value; the error callback throws.
	 */
	private fun <T : Any> await(single: Single<T>): T {
		var value: T? = null
		single.subscribe({ value = it }, { throw it })
		waitUntil("an answer") { value != null }
		return value!!
	}

	/** Anna (logged in) orders the sizes; the order's id. */
	private fun order(vararg sizeIds: Long): Long {
		await(GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")))
		// Each size is added to the cart in turn before the order is placed.
		sizeIds.forEach { await(GlobalContext.get().get<CartRepository>().addToCart(it)) }
		return await(GlobalContext.get().get<AzaApiConnection>().placeOrder("1.0")).data!!.id
	}

	/** The app opened on the returns of the order, through its link. */
	private fun returnsOf(orderId: Long): MainActivity {
		val main = startMain(ReturnsUri(orderId).generateUri())
		// The returns page counts as open once the dress product is visible.
		waitUntil("the order's products") { visibleTexts(main.window.decorView).contains("Linen midi dress") }
		return main
	}

	/**
	 * Newest ReturnsFragment; last() throws while none exists.
	 */
	private fun returns(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<ReturnsFragment>().last()

	/** Ticks the dress and picks the kind and reason in the sheet. */
	private fun choose(main: MainActivity, kind: String, reason: String) {
		// These orders hold one product, so the first shown checkbox belongs to it.
		val row = views(main.window.decorView).first { it.id == R.id.checkbox && it.isShown }
		row.performClick()
		// Ticking the product opens a sheet, which must be showing before the kind and the reason
		// are tapped in it.
		waitUntil("the reasons sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
		val sheet = ShadowDialog.getLatestDialog().window!!.decorView
		click(sheet, kind)
		click(sheet, reason)
	}


}
