package com.zenvalix.account

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.userProfile.SearchDialog
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.Register
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Profile, delivery address, loyalty club and promotions of a signed-in user, opened by their links. */
class ProfileTest : AppTest() {

	@Test
	fun profileChangesAreSaved() {
		val main = open(DeeplinkEndpoints.MY_ACCOUNT, anna())
		waitUntil("the profile") { field(main, R.id.et_first_name).text == "Anna" }
		field(main, R.id.et_last_name).setText("Kowal")
		field(main, R.id.et_phone).setText("0501112233")
		main.findViewById<View>(R.id.saveButton).performClick()
		waitUntil("the saved profile") { shop.user("anna@example.com")!!["last_name"] == "Kowal" }
		assertEquals("+38 (050) 111-22-33", shop.user("anna@example.com")!!["phone"])
	}

	@Test
	fun deliveryAddressIsEditedWithCityStreetAndPostcodeFromTheLookup() {
		val main = open(DeeplinkEndpoints.CHANGE_SHIPMENT_ADDRESS, anna())
		waitUntil("the address form") { field(main, R.id.et_address_shipment_first_name).text == "Anna" }
		field(main, R.id.et_address_shipment_father_name).setText("Petrivna")
		field(main, R.id.address_shipment_house_number).setText("5")
		field(main, R.id.address_shipment_phone).setText("0501112233")
		pick(main, R.id.locationButton, "Київ", "Ки")
		pick(main, R.id.streetButton, "Хрещатик", "Хрещ")
		pick(main, R.id.postCodeButton, "01001", "")
		main.findViewById<View>(R.id.saveButton).performClick()
		@Suppress("UNCHECKED_CAST")
		val saved = { (shop.user("anna@example.com")!!["addresses"] as List<Map<String, Any?>>).first() }
		waitUntil("the saved address") { saved()["city"] == "Київ" }
		assertEquals(listOf("Хрещатик", "5", "01001"), listOf(saved()["street"], saved()["street_no"], saved()["post"]))
	}

	@Test
	fun joiningTheClubLeadsToThePoints() {
		val main = open(DeeplinkEndpoints.JOIN_LOYAL_PROGRAM, repository().registerUser(
			Register("Jo", "club@example.com", "Secret123", listOf(AgreementItem("accepted_rules", true)))))
		waitUntil("the club rules") { main.findViewById<CheckBox>(R.id.cb_agreement)?.isShown == true }
		main.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
		main.findViewById<View>(R.id.sign_in).performClick()
		waitUntil("the points history") { "Joined Zenvalix Club" in visibleTexts(main.window.decorView) }
		assertEquals(true, shop.user("club@example.com")!!["member"])
	}

	@Test
	fun aMembersClubLinkShowsTheirPoints() {
		val main = open(DeeplinkEndpoints.JOIN_LOYAL_PROGRAM, anna())
		waitUntil("the points") { visibleTexts(main.window.decorView).any { it.startsWith("1250 points") } }
	}

	@Test
	fun aPromotionsCouponIsAssigned() {
		val main = open(DeeplinkEndpoints.MY_PROMOTION, anna())
		waitUntil("the promotions") { textView(main.window.decorView, "Club members -15%") != null }
		clickable(textView(main.window.decorView, "Club members -15%")!!).performClick()
		waitUntil("the details") { main.findViewById<View>(R.id.show_button)?.isShown == true }
		main.findViewById<View>(R.id.show_button).performClick()
		waitUntil("the coupon") { main.findViewById<TextView>(R.id.coupon_text)?.text?.toString() == "CLUB15" }
		assertTrue("CLUB15" in shop.user("anna@example.com")!!["coupons"] as List<*>)
	}

	private fun repository() = GlobalContext.get().get<UserRepository>()

	private fun anna() = repository().loginUser(Login("anna@example.com", "Secret123"))

	/** Signs in through the app's repository, starts the app and follows the endpoint's link as the app sends it. */
	private fun open(endpoint: DeeplinkEndpoints, signIn: Single<*>): MainActivity {
		var done = false
		signIn.subscribe({ done = true }, { throw it })
		waitUntil("signed in") { done && repository().isUserLoggedIn }
		val main = startMain()
		NavHelper.endpoint(endpoint).sendEvent()
		return main
	}

	private fun field(main: MainActivity, id: Int) = main.findViewById<EditTextFloatingHintB2b>(id)

	private fun textView(v: View, text: String): View? = when {
		v is TextView && v.text.toString() == text && v.isShown -> v
		v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
		else -> null
	}

	private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

	/** Opens the lookup behind the button, types the phrase and picks the row with the text. */
	private fun pick(main: MainActivity, button: Int, text: String, phrase: String) {
		main.findViewById<View>(button).performClick()
		val form = main.supportFragmentManager.findFragmentById(R.id.container)!!
		waitUntil("the lookup") { form.childFragmentManager.findFragmentByTag(SearchDialog.TAG)?.view != null }
		val dialog = form.childFragmentManager.findFragmentByTag(SearchDialog.TAG) as DialogFragment
		if (phrase.isNotEmpty()) dialog.requireView().findViewById<EditText>(R.id.et_search).setText(phrase)
		waitUntil("$text in the lookup") { textView(dialog.requireView(), text) != null }
		clickable(textView(dialog.requireView(), text)!!).performClick()
		waitUntil("the lookup to close") { form.childFragmentManager.findFragmentByTag(SearchDialog.TAG) == null }
	}
}
