/*
 * Tests the account screens. Each test signs in or registers through the app's UserRepository,
 * starts MainActivity, sends the endpoint's deeplink event through NavHelper, and fills the fields
 * that are shown. It then checks the shop server's stored user record or its sinks. signedIn
 * subscribes to the repository's Single and waits for isUserLoggedIn before starting the activity,
 * so every screen opens for a signed-in user. The tests that change an account's e-mail,
 * agreements or club membership register an address of their own, and the other tests share the
 * account that anna() signs into.
 */
package com.zenvalix.account

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.AppTest
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.NewsletterFragment
import com.zenvalix.fragment.userProfile.SearchDialog
import com.zenvalix.model.azaApi.address.InvoiceAddress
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
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.reflector.Reflector.reflector

/** Profile, e-mail, agreements, addresses, loyalty club, promotions and newsletter, opened by their links or MainActivity calls. */
class ProfileTest : AppTest() {

	@Test
	fun profileChangesAreSaved() {
		val main = open(DeeplinkEndpoints.MY_ACCOUNT, anna())
		// Waiting for the loaded first name makes sure the form holds the shop's data before any
		// field is edited.
		waitUntil("the profile") { field(main, R.id.et_first_name).text == "Anna" }
		field(main, R.id.et_last_name).setText("Kowal")
		field(main, R.id.et_phone).setText("0501112233")
		main.findViewById<View>(R.id.saveButton).performClick()
		waitUntil("the saved profile") { shop.user("anna@example.com")!!["last_name"] == "Kowal" }
		// The phone typed as 0501112233 is expected to be stored as +38 (050) 111-22-33. The
		// assertion therefore checks the app's formatting of the number, not only that it was
		// saved.
		assertEquals("+38 (050) 111-22-33", shop.user("anna@example.com")!!["phone"])
	}

	@Test
	fun deliveryAddressIsEditedWithCityStreetAndPostcodeFromTheLookup() {
		val main = open(DeeplinkEndpoints.CHANGE_SHIPMENT_ADDRESS, anna())
		waitUntil("the address form") { field(main, R.id.et_address_shipment_first_name).text == "Anna" }
		field(main, R.id.et_address_shipment_father_name).setText("Petrivna")
		field(main, R.id.address_shipment_house_number).setText("5")
		field(main, R.id.address_shipment_phone).setText("0501112233")
		// Each pick opens a lookup, types a prefix and taps the matching row. The postcode is
		// picked with an empty phrase, so its list is left as it opened.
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
		val main = open(DeeplinkEndpoints.JOIN_LOYAL_PROGRAM, register("club@example.com"))
		// findViewById can return null until the club rules page is in place, hence the safe call.
		waitUntil("the club rules") { main.findViewById<CheckBox>(R.id.cb_agreement)?.isShown == true }
		main.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
		main.findViewById<View>(R.id.sign_in).performClick()
		waitUntil("the points history") { "Joined Zenvalix Club" in visibleTexts(main.window.decorView) }
		assertEquals(true, shop.user("club@example.com")!!["member"])
	}

	@Test
	fun aMembersClubLinkShowsTheirPoints() {
		val main = open(DeeplinkEndpoints.JOIN_LOYAL_PROGRAM, anna())
		// For an account that already has points, the same JOIN_LOYAL_PROGRAM link shows those
		// points instead of the rules. The wait checks for a text starting with 1250 points and
		// for the toolbar title.
		waitUntil("the points") { visibleTexts(main.window.decorView).any { it.startsWith("1250 points") } && "Loyalty club" in visibleTexts(main.findViewById(R.id.toolbar)) }
	}

	@Test
	fun aPromotionsCouponIsAssigned() {
		val main = open(DeeplinkEndpoints.MY_PROMOTION, anna())
		// The promotion is chosen by the text its row shows.
		click(main.window.decorView, "Club members -15%")
		waitUntil("the details") { main.findViewById<View>(R.id.show_button)?.isShown == true }
		main.findViewById<View>(R.id.show_button).performClick()
		// The coupon must both appear on screen and, on the next line, be in the user's coupons
		// stored by the shop.
		waitUntil("the coupon") { main.findViewById<TextView>(R.id.coupon_text)?.text?.toString() == "CLUB15" }
		assertTrue("CLUB15" in shop.user("anna@example.com")!!["coupons"] as List<*>)
	}

	@Test
	fun theClubOnlyLinkShowsTheBenefitsAndAGuestsLogin() {
		val main = startMain()
		// There is no sign-in here, so the club-only link is sent for a guest, and the login
		// container is expected to be shown along with the benefits.
		NavHelper.endpoint(DeeplinkEndpoints.ONLY_LOYAL).sendEvent()
		waitUntil("the benefits") { visibleTexts(main.window.decorView).containsAll(listOf("Join the club and save", "Points for every order", "Member-only prices")) }
		assertTrue(main.findViewById<View>(R.id.login_container).isShown)
	}

	@Test
	fun theRewardsInfoShowsTheLevelsAndTheirBenefits() {
		val main = open(DeeplinkEndpoints.REWARDS_INFO, anna())
		waitUntil("the levels") { visibleTexts(main.window.decorView).containsAll(listOf("Your points", "1000 points", "Free returns", "60 days")) }
	}

	@Test
	fun theEmailIsChangedWithThePassword() {
		// changeEmail only submits the form. The wait is on the shop, where the user must exist
		// under the new address and no longer under the old one.
		changeEmail("old@example.com", "renamed@example.com", "Secret123")
		waitUntil("the new e-mail") { shop.user("renamed@example.com") != null && shop.user("old@example.com") == null }
	}

	@Test
	fun aWrongPasswordShowsTheShopsErrorAndKeepsTheEmail() {
		// With a wrong password, the form shows the shop's error text, and the shop keeps the
		// account under the old address only.
		val main = changeEmail("kept@example.com", "other@example.com", "Wrong123")
		waitUntil("the shop's error") { main.findViewById<TextView>(R.id.tv_error_edit_password)?.text?.toString() == "The password is wrong" }
		assertTrue(shop.user("kept@example.com") != null && shop.user("other@example.com") == null)
	}

	/** A user registered with [old] asks in the e-mail form for [new], confirming with [password]. */
	private fun changeEmail(old: String, new: String, password: String): MainActivity {
		val main = signedIn(register(old))
		main.showEmailEditionFragment()
		// The form opens prefilled with the current address, so this wait shows that it has loaded
		// for this user.
		waitUntil("the e-mail form") { field(main, R.id.et_new_email)?.text == old }
		field(main, R.id.et_new_email).setText(new)
		field(main, R.id.et_password).setText(password)
		main.findViewById<View>(R.id.saveButton).performClick()
		return main
	}

	@Test
	fun agreementsAreSavedAndUntickingTheRulesRemovesTheAccount() {
		// The account is registered with the rules and accepted_email agreements, so row 1 starts
		// ticked and one click unticks it.
		val main = open(DeeplinkEndpoints.MY_AGREEMENTS, register("consents@example.com", "accepted_email"))
		agreement(main, 1).performClick()
		main.findViewById<View>(R.id.btn_save_changes).performClick()
		waitUntil("the saved agreements") { (shop.user("consents@example.com")!!["agreements"] as Map<*, *>)["accepted_email"] == false }
		// Saving closes the agreements screen. Waiting for its list to be gone makes sure it is
		// opened again by the link below, not reused.
		waitUntil("the screen to close") { main.findViewById<View>(R.id.rv_agreement) == null }
		NavHelper.endpoint(DeeplinkEndpoints.MY_AGREEMENTS).sendEvent()
		// Unticking row 0, the rules, and saving asks for confirmation in an AlertDialog. Its
		// positive button confirms, after which the shop is expected to have no user under this
		// address.
		agreement(main, 0).performClick()
		main.findViewById<View>(R.id.btn_save_changes).performClick()
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		waitUntil("the account removed") { shop.user("consents@example.com") == null }
	}

	@Test
	fun theMarketingLinkIsSentToAnyEmail() {
		val main = startMain()
		// A guest who is not signed in asks for the agreements link to be sent to an address.
		// Success means the shop's marketingLink sink has the address and the form has closed.
		main.showAgreementsAnonymous()
		waitUntil("the link form") { main.findViewById<View>(R.id.send_mail)?.isShown == true }
		field(main, R.id.edition_email).setText("guest@example.com")
		main.findViewById<View>(R.id.send_mail).performClick()
		waitUntil("the link sent") { shop.sinks("marketingLink").any { it["email"] == "guest@example.com" } && main.findViewById<View>(R.id.send_mail) == null }
	}

	@Test
	fun theNewsletterSheetSignsUpTheEmail() {
		val main = startMain()
		NavHelper.endpoint(DeeplinkEndpoints.NEWSLETTER).sendEvent()
		// This is a lambda, so the sheet's fragment and view are looked up again on each poll,
		// since they may not exist yet.
		val sheet = { main.supportFragmentManager.fragments.filterIsInstance<NewsletterFragment>().firstOrNull()?.view }
		// One agreement row in the sheet means its agreements have loaded before the e-mail is
		// typed and the box is ticked.
		waitUntil("the newsletter sheet") { sheet()?.findViewById<RecyclerView>(R.id.rv_agreement)?.childCount == 1 }
		sheet()!!.findViewById<EditTextFloatingHintB2b>(R.id.et_email).setText("reader@example.com")
		sheet()!!.findViewById<CheckBox>(R.id.cb_agreement).performClick()
		sheet()!!.findViewById<View>(R.id.subscribe).performClick()
		// After subscribing, the sheet shows the address in its email view. Exactly one newsletter
		// entry for that address must then be in the shop's sink.
		waitUntil("the thanks") { sheet()!!.findViewById<TextView>(R.id.email).text.toString() == "reader@example.com" }
		assertEquals(1, shop.sinks("newsletter").count { it["email"] == "reader@example.com" })
	}

	@Test
	fun anInvoiceAddressIsSavedAndShownAgain() {
		val main = open(DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS, anna())
		waitUntil("the invoice form") { field(main, R.id.et_address_invoice_nip)?.isShown == true }
		field(main, R.id.et_address_invoice_nip).setText("1234563218")
		field(main, R.id.et_address_invoice_company_name).setText("Nowak Design")
		field(main, R.id.et_address_invoice_street_name).setText("Prosta 12")
		field(main, R.id.et_address_invoice_postcode).setText("01001")
		field(main, R.id.et_address_invoice_city_name).setText("Kyiv")
		main.findViewById<View>(R.id.saveButton).performClick()
		// firstOrNull makes the lambda return null while the shop has no invoice address yet,
		// instead of throwing.
		val saved = { (shop.user("anna@example.com")!!["invoices"] as List<*>).firstOrNull() as Map<*, *>? }
		waitUntil("the saved invoice address") { saved() != null }
		// Only nip, name, post and city are compared; the street that was typed is not checked.
		assertEquals(listOf("1234563218", "Nowak Design", "01001", "Kyiv"), listOf("nip", "name", "post", "city").map { saved()!![it] })
		// Opening the same link a second time checks that the form is filled from the saved
		// address.
		val again = open(DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS, anna())
		waitUntil("the saved address in the form") { field(again, R.id.et_address_invoice_nip)?.text == "1234563218" }
	}

	@Test
	fun aTaxNumberWithALetterShowsTheNipError() {
		val main = open(DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS, anna())
		waitUntil("the invoice form") { field(main, R.id.et_address_invoice_nip)?.isShown == true }
		field(main, R.id.et_address_invoice_nip).setText("123456321A")
		main.findViewById<View>(R.id.saveButton).performClick()
		// There is no wait: the error text is expected to be set during the click itself.
		assertEquals("Enter a valid tax number", field(main, R.id.et_address_invoice_nip).getTvError().text.toString())
	}

	@Test
	fun invoiceDetailsBeingTypedStayWhenTheAppIsLeftForAMoment() {
		// The invoice address is stored through the repository after sign-in, chained with
		// flatMap, so the form opens already filled. The country comes from
		// Application.environmentHelper.countryTag.
		val saved = InvoiceAddress(0L, "1234563218", "Nowak Design", "Prosta 12", "01001", "Kyiv", Application.environmentHelper.countryTag, true)
		val main = open(DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS, anna().flatMap { repository().setInvoiceAddress(saved) })
		waitUntil("the saved address in the form") { field(main, R.id.et_address_invoice_company_name)?.text == "Nowak Design" }
		field(main, R.id.et_address_invoice_company_name).setText("Typed Design")
		// ActivityReflector drives pause, stop and resume directly on the same activity instance,
		// as when the app is left and brought back. The typed company name must come through this
		// unchanged.
		reflector(ActivityReflector::class.java, main).run { performPause(); performStop(true, "left"); performResume(false, "back") }
		waitUntil("the invoice form again") { field(main, R.id.et_address_invoice_nip)?.isShown == true }
		assertEquals("Typed Design", field(main, R.id.et_address_invoice_company_name).text)
	}

	/**
	 * Resolved from Koin's global context on each call.
	 */
	private fun repository() = GlobalContext.get().get<UserRepository>()

	/** Registers through the app's repository (which then signs in), accepting the rules and the named agreements. */
	private fun register(email: String, vararg agreements: String) = repository().registerUser(
		Register("New", email, "Secret123", listOf("accepted_rules", *agreements).map { AgreementItem(it, true) }))

	/**
	 * Returns a Single for signing into an account the shop already holds. It does nothing until
	 * signedIn subscribes to it.
	 */
	private fun anna() = repository().loginUser(Login("anna@example.com", "Secret123"))

	/** Signs in through the app's repository, starts the app and follows the endpoint's link as the app sends it. */
	private fun open(endpoint: DeeplinkEndpoints, signIn: Single<*>) = signedIn(signIn).also { NavHelper.endpoint(endpoint).sendEvent() }

	/**
	 * done is set only on success, while an error is rethrown from the error callback. The wait
	 * also requires isUserLoggedIn, so a success that leaves no session still times out.
	 */
	private fun signedIn(signIn: Single<*>): MainActivity {
		var done = false
		signIn.subscribe({ done = true }, { throw it })
		waitUntil("signed in") { done && repository().isUserLoggedIn }
		return startMain()
	}

	/** The agreement screen's checkbox in the row (rules, newsletter, club), once the rows are shown. */
	private fun agreement(main: MainActivity, row: Int): CheckBox {
		// Three rows must be attached before one is picked, because getChildAt only indexes the
		// views that the RecyclerView currently holds.
		waitUntil("the agreements") { main.findViewById<RecyclerView>(R.id.rv_agreement)?.childCount == 3 }
		return main.findViewById<RecyclerView>(R.id.rv_agreement).getChildAt(row).findViewById(R.id.cb_agreement)
	}

	/**
	 * Returns null when the id is not in the current layout, which is why the waits use safe calls
	 * on it.
	 */
	private fun field(main: MainActivity, id: Int) = main.findViewById<EditTextFloatingHintB2b>(id)

	/** Opens the lookup behind the button, types the phrase and picks the row with the text. */
	private fun pick(main: MainActivity, button: Int, text: String, phrase: String) {
		main.findViewById<View>(button).performClick()
		// The lookup dialog belongs to the child fragment manager of the form fragment in
		// R.id.container, so it is found there by SearchDialog.TAG and not on the activity.
		val form = main.supportFragmentManager.findFragmentById(R.id.container)!!
		waitUntil("the lookup") { form.childFragmentManager.findFragmentByTag(SearchDialog.TAG)?.view != null }
		val dialog = form.childFragmentManager.findFragmentByTag(SearchDialog.TAG) as DialogFragment
		if (phrase.isNotEmpty()) dialog.requireView().findViewById<EditText>(R.id.et_search).setText(phrase)
		click(dialog.requireView(), text)
		// Waiting for the tag to disappear makes sure the picked value is back in the form before
		// the next pick opens another lookup.
		waitUntil("the lookup to close") { form.childFragmentManager.findFragmentByTag(SearchDialog.TAG) == null }
	}
}
