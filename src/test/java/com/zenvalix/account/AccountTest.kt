/*
 * Robolectric tests that drive the app's account flows through its real screens: registering,
 * signing in with a wrong and a right password, logging out from the side menu's login button,
 * changing and resetting a password, and Facebook sign-in for a known and a new user. Each test
 * starts the main activity and opens the sign-in activity by clicking the menu button or by
 * sending a navigation event. Robolectric only records a started activity, so nextSign builds it
 * from the recorded intent. Results are checked on both sides: the menu button's text and the test
 * shop's user record read through shop.user.
 */
package com.zenvalix.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.activity.NewSignActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Sign-in screen, register, passwords and logout, as the side menu and the links open them. */
class AccountTest : AppTest() {

	@Test
	fun registeringLogsTheNewUserIn() {
		val main = startMain()
		// signUp types the first name New and the password Secret123, so the shop's record must
		// hold New, and the menu turning to Log out shows that registering also signed the user
		// in.
		signUp(main, "new@example.com")
		assertEquals("New", shop.user("new@example.com")!!["first_name"])
		waitUntil("the logout button") { menuButton(main) == "Log out" }
	}

	@Test
	fun aWrongPasswordShowsTheShopsMessageAndKeepsTheScreen() {
		val sign = openSignIn(startMain())
		type(sign, R.id.sign_in_email, "anna@example.com")
		// The same e-mail signs in with Secret123 in the logout test, so this password must be
		// refused.
		type(sign, R.id.sign_in_password, "Wrong999")
		sign.findViewById<View>(R.id.btn_login).performClick()
		waitUntil("the message") { "Wrong e-mail or password" in visibleTexts(sign.window.decorView) }
		// A refused login must leave the sign-in activity open, unlike a successful one, which
		// finishes it.
		assertTrue(!sign.isFinishing)
	}

	@Test
	fun signInThenLogoutFromTheMenu() {
		val main = startMain()
		val sign = openSignIn(main)
		type(sign, R.id.sign_in_email, "anna@example.com")
		type(sign, R.id.sign_in_password, "Secret123")
		sign.findViewById<View>(R.id.btn_login).performClick()
		// Both sides are awaited: the sign-in activity finishing and the main screen's menu button
		// showing the signed-in state.
		waitUntil("signed in") { sign.isFinishing && menuButton(main) == "Log out" }
		// The finished sign-in activity is destroyed before the logout, so only the main activity
		// reacts to what follows.
		close()
		// With a user signed in, the same menu button logs out instead of opening sign-in.
		main.findViewById<View>(R.id.button_login).performClick()
		waitUntil("signed out") { menuButton(main) == "Log in" }
	}

	@Test
	fun changePasswordChecksTheOldOneThenSavesTheNew() {
		val main = startMain()
		signUp(main, "change@example.com")
		// The password form is reached by a navigation event that the main activity handles, so
		// its fields are looked up in main.
		NavHelper.endpoint(DeeplinkEndpoints.CHANGE_PASSWORD).sendEvent()
		waitUntil("the password form") { main.findViewById<View>(R.id.edit_password_old)?.isShown == true }
		type(main, R.id.edit_password_old, "Wrong999")
		type(main, R.id.edit_password_new1, "Better456")
		type(main, R.id.edit_password_new2, "Better456")
		main.findViewById<View>(R.id.saveButton).performClick()
		// The new-password fields stay filled, so the second save below only needs the right
		// current password.
		waitUntil("the old password error") { "The current password is wrong" in visibleTexts(main.window.decorView) }
		type(main, R.id.edit_password_old, "Secret123")
		main.findViewById<View>(R.id.saveButton).performClick()
		waitUntil("the new password") { shop.user("change@example.com")!!["password"] == "Better456" }
	}

	@Test
	fun forgottenPasswordIsResetThroughTheLinkTheShopSent() {
		val main = startMain()
		signUp(main, "forgot@example.com")
		NavHelper.endpoint(DeeplinkEndpoints.LOGIN).sendEvent()
		val sign = nextSign()
		sign.findViewById<View>(R.id.tv_forgot_password).performClick()
		waitUntil("the reminder form") { sign.findViewById<View>(R.id.et_email_reset_pass)?.isShown == true }
		type(sign, R.id.et_email_reset_pass, "forgot@example.com")
		sign.findViewById<View>(R.id.btn_send_reset_pass).performClick()
		// The record is fetched once and then polled, so the waits rely on the shop updating this
		// same map in place.
		val user = shop.user("forgot@example.com")!!
		waitUntil("the reset token") { user["resetToken"] != null }
		// The link carries the user's id and the reset token the shop stored, and it opens a new
		// main activity.
		val link = startMain(Uri.parse("ua.zenvalix://passwordreset?userId=${user["id"]}&token=${user["resetToken"]}"))
		waitUntil("the reset form") { link.findViewById<View>(R.id.edit_password_new1)?.isShown == true }
		// Reached through the reset link, the form hides the current-password field that the
		// change form shows.
		assertTrue(!link.findViewById<View>(R.id.edit_password_old).isShown)
		type(link, R.id.edit_password_new1, "Fresh789")
		type(link, R.id.edit_password_new2, "Fresh789")
		link.findViewById<View>(R.id.saveButton).performClick()
		waitUntil("the new password") { user["password"] == "Fresh789" }
	}

	@Test
	fun facebookSignInOfAKnownUserLogsThemIn() {
		val main = startMain()
		val sign = openSignIn(main)
		facebookAnswers(sign, "fb-token-anna")
		waitUntil("signed in") { sign.isFinishing && menuButton(main) == "Log out" }
	}

	@Test
	fun aNewFacebookUserAcceptsTheShopRulesThenIsLoggedIn() {
		val main = startMain()
		val sign = openSignIn(main)
		facebookAnswers(sign, "fb-token-new")
		// All three rule texts, matched by their openings, must be shown before the agreement is
		// ticked and done is clicked.
		waitUntil("the rules") { visibleTexts(sign.window.decorView).count { it.startsWith("Welcome!") || it.startsWith("We create") || it.startsWith("Please read") } == 3 }
		sign.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
		sign.findViewById<View>(R.id.doneButton).performClick()
		waitUntil("signed in") { sign.isFinishing && menuButton(main) == "Log out" }
	}

	/** Facebook's login screen answers with an access token, handed back to the app as the Facebook library does. */
	private fun facebookAnswers(sign: NewSignActivity, token: String) {
		// The Facebook button makes the library start its login activity for a result, and the
		// shadow hands back that intent.
		sign.findViewById<View>(R.id.btn_facebook_b2b).performClick()
		val login = shadowOf(sign).nextStartedActivityForResult.intent
		// The library's own login request is read back from the intent, so that the answer carries
		// its application id and permissions.
		val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
		// The user id is built from the token, so each token string stands for its own Facebook
		// user; the six trailing optional arguments are null.
		val access = AccessToken(token, request.applicationId, "user-$token", request.permissions, null, null, null, null, null, null)
		// The activity gets RESULT_OK with a token result in its onActivityResult, as it would
		// from the library's login activity on success.
		shadowOf(sign).receiveResult(login, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, access)))
	}

	/**
	 * Controllers of the sign-in activities built by nextSign, kept so that close can run their
	 * lifecycle to the end.
	 */
	private val signs = mutableListOf<ActivityController<NewSignActivity>>()

	/** A finished sign-in screen goes away as on a device, so it takes no more navigation events. */
	private fun close() = signs.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); signs -= it }

	/**
	 * The tests compare this text with Log in or Log out to read the login state.
	 */
	private fun menuButton(main: MainActivity) = main.findViewById<TextView>(R.id.button_login).text.toString()

	/**
	 * An id that is not in the activity gives null here, and setText then throws a
	 * NullPointerException.
	 */
	private fun type(activity: android.app.Activity, id: Int, text: String) = activity.findViewById<EditTextFloatingHintB2b>(id).setText(text)

	private fun nextSign(): NewSignActivity {
		val app = RuntimeEnvironment.getApplication()
		// peekNextStartedActivity leaves the intent queued, so the wait does not consume it before
		// nextStartedActivity takes it below.
		waitUntil("the sign-in screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == NewSignActivity::class.java.name }
		// setup runs create, start, resume and visible, so the screen is fully shown before the
		// test types into it.
		val controller = Robolectric.buildActivity(NewSignActivity::class.java, shadowOf(app).nextStartedActivity).setup()
		signs += controller
		return controller.get()
	}

	private fun openSignIn(main: MainActivity): NewSignActivity {
		// Clicking before the button has its listener would open nothing, so the wait comes first.
		waitUntil("the menu's login state") { main.findViewById<View>(R.id.button_login).hasOnClickListeners() }
		main.findViewById<View>(R.id.button_login).performClick()
		return nextSign()
	}

	/** Registers through the register tab with password Secret123, accepting the regulations. */
	private fun signUp(main: MainActivity, email: String) {
		val sign = openSignIn(main)
		// Switches the sign-in activity to its register tab, where the fields below are.
		sign.findViewById<View>(R.id.register_tv).performClick()
		type(sign, R.id.register_first_name_edit_text, "New")
		type(sign, R.id.register_email_edit_text, email)
		type(sign, R.id.register_password_edit_text, "Secret123")
		type(sign, R.id.register_confirm_password_edit_text, "Secret123")
		waitUntil("the agreements") { sign.findViewById<CheckBox>(R.id.cb_agreement) != null }
		sign.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
		sign.findViewById<View>(R.id.btn_fragment_register).performClick()
		// The only thing awaited is the sign-in activity finishing; callers check the account
		// themselves.
		waitUntil("registered") { sign.isFinishing }
		close()
	}
}
