package com.zenvalix

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.activity.CheckoutActivity
import com.zenvalix.fragment.checkout.ResultFragment
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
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

class CheckoutTest : AppTest() {

	@Test
	fun aCashOnDeliveryOrderFromTheCartEndsOnTheResult() {
		await(GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")))
		val cart = GlobalContext.get().get<CartRepository>()
		await(cart.addToCart(111))
		val orders = shop.orders().size
		val main = startMain()
		main.goToCheckout()
		waitUntil("checkout started") { shadowOf(main).peekNextStartedActivity() != null }
		val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
		val root = checkout.window.decorView
		waitUntil("the saved address") { root.findViewById<EditTextFloatingHintB2b>(R.id.et_address_shipment_first_name)?.text == "Anna" }
		pick(root, R.id.locationButton)
		pick(root, R.id.streetButton)
		pick(root, R.id.postCodeButton)
		mapOf(R.id.et_address_shipment_first_name to "Anna", R.id.et_address_shipment_last_name to "Nowak", R.id.et_address_shipment_father_name to "Ivanivna",
			R.id.address_shipment_house_number to "12", R.id.address_shipment_phone to "+380 (50) 060-07-00")
			.forEach { (id, text) -> root.findViewById<EditTextFloatingHintB2b>(id).setText(text) }
		root.findViewById<View>(R.id.btn_checkout_address_next).performClick()
		click(root, "Cash on delivery")
		rowPart(root, "Courier", R.id.shipment_method_root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
		root.findViewById<View>(R.id.btn_checkout_delivery_next).performClick()
		waitUntil("the summary") { root.findViewById<StepViewPager>(R.id.viewpager_order).currentItem == 2 }
		root.findViewById<View>(R.id.btn_checkout_summary_confirm).performClick()
		waitUntil("the result") { checkout.supportFragmentManager.fragments.any { it is ResultFragment } }
		assertEquals(orders + 1, shop.orders().size)
		assertEquals(emptyList<Any>(), await(cart.fetchCart()).forceMapSuccess().response.data!!.cart.cartItemList)
	}

	@Test
	fun myOrdersShowsAnOrderThatIsThenCancelled() {
		await(GlobalContext.get().get<UserRepository>().loginUser(Login("anna@example.com", "Secret123")))
		await(GlobalContext.get().get<CartRepository>().addToCart(111))
		val id = await(GlobalContext.get().get<AzaApiConnection>().placeOrder("1.0")).data!!.id
		val main = startMain()
		main.showOrders()
		rowPart(main.window.decorView, "Order number: $id", R.id.order_view).performClick()
		waitUntil("the order details") { main.findViewById<View>(R.id.btn_cancel_order)?.isShown == true }
		main.findViewById<View>(R.id.btn_cancel_order).performClick()
		waitUntil("the order cancelled") { shop.orders().first { it["id"] == id }["status"] == 7L }
	}

	private fun <T : Any> await(single: Single<T>): T {
		var value: T? = null
		single.subscribe({ value = it }, { throw it })
		waitUntil("an answer") { value != null }
		return value!!
	}

	private fun views(v: View): Sequence<View> =
		sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

	/** Opens the search dialog of the button and picks its first answer. */
	private fun pick(root: View, button: Int) {
		root.findViewById<View>(button).performClick()
		waitUntil("the search answers") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.results).childCount > 0 }
		ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.results).getChildAt(0).performClick()
		waitUntil("the dialog closed") { !ShadowDialog.getLatestDialog().isShowing }
	}

	/** The view [id] in the list row that shows the text (these rows' touch areas hold no text). */
	private fun rowPart(root: View, text: String, id: Int): View {
		waitUntil("'$text'") { views(root).any { it is TextView && it.isShown && it.text.toString() == text } }
		return (views(root).first { it is TextView && it.isShown && it.text.toString() == text }.parent as View).findViewById(id)
	}

	/** Clicks the shown text (or the nearest clickable view around it). */
	private fun click(root: View, text: String) {
		waitUntil("'$text'") { views(root).any { it is TextView && it.isShown && it.text.toString() == text } }
		var v: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
		while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
		assertTrue("'$text' is clickable", v != null)
		v!!.performClick()
	}
}
