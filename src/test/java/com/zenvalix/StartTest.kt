/*
 * Drives the app's start through its launcher and MainActivity against the shop server held in
 * shop, and checks which screen each shop state leads to: the gender choice and then a home page,
 * a link's own screen, a forced update, a maintenance break, and the way back from no connection.
 * Tests that change the shop's settings or maintenance flag set them back in a finally block, so a
 * failed wait does not leave them changed.
 */
package com.zenvalix

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.zenvalix.activity.ActualizationActivity
import com.zenvalix.activity.FirstLaunchActivity
import com.zenvalix.activity.MaintenanceBreakActivity
import com.zenvalix.activity.NoConnectionActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.wishlist.WishListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

class StartTest : AppTest() {

	@Test
	fun firstStartAsksForAGenderThenShowsThatHomePageFromTheShop() {
		val app = RuntimeEnvironment.getApplication()
		val first = StartApp.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
		assertTrue(first is FirstLaunchActivity)
		first.findViewById<View>(R.id.btn_male).performClick()
		val main = StartApp.follow(shadowOf(app).nextStartedActivity)
		assertTrue(main is MainActivity)
		waitUntil("the men's home page") { visibleTexts(main.window.decorView).containsAll(listOf("Spring sale: up to -25%", "All men")) }
	}

	/**
	 * This is the mutable map under the "config" key of the shop's config. It is a getter, so each
	 * use calls shop.config() again.
	 */
	@Suppress("UNCHECKED_CAST")
	private val settings get() = shop.config()["config"] as MutableMap<String, Any>

	/**
	 * Polls until some activity started from this one has the screen's class name.
	 * generateSequence drains every queued started intent on each poll, so an intent that has been
	 * checked once is consumed and never checked again.
	 */
	private fun MainActivity.waitForStart(screen: Class<*>) = waitUntil(screen.simpleName) {
		generateSequence { shadowOf(this).nextStartedActivity }.any { it.component?.className == screen.name }
	}

	@Test
	fun aLinkOpensItsScreen() {
		val main = startMain(Uri.parse("ua.zenvalix://wishlist"))
		waitUntil("the wishlist") { main.getTopFragment() is WishListFragment }
	}

	@Test
	fun aNewerVersionTheShopForcesOpensTheUpdateScreen() {
		// Sets the shop's Android version to 511 together with a forced update, so the start is
		// expected to open ActualizationActivity. The finally block resets both values to 0 and
		// false, even when the wait fails.
		settings.putAll(mapOf("android_application_version" to 511L, "application_force_update" to true))
		try {
			startMain().waitForStart(ActualizationActivity::class.java)
		} finally {
			settings.putAll(mapOf("android_application_version" to 0L, "application_force_update" to false))
		}
	}

	@Test
	fun aMaintenanceBreakOpensItsScreen() {
		shop.setMaintenance(true)
		try {
			startMain().waitForStart(MaintenanceBreakActivity::class.java)
		} finally {
			shop.setMaintenance(false)
		}
	}

	@Test
	fun backFromNoConnectionTheHomePageLoads() {
		val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
		val connected = connectivity.activeNetworkInfo
		val network = shadowOf(connectivity)
		// With no active network and the shop stopped, the start is expected to open
		// NoConnectionActivity for a result. The connected network info is kept so it can be put
		// back later.
		network.setActiveNetworkInfo(null)
		shop.stop()
		val main = startMain()
		var intent: Intent? = null
		// The intent is taken from the queue of activities started for a result, and Robolectric
		// does not start it on its own. The same intent is used below to build the screen and to
		// deliver its result.
		waitUntil("the no-connection screen") { intent = shadowOf(main).nextStartedActivityForResult?.intent; intent?.component?.className == NoConnectionActivity::class.java.name }
		// The old server was stopped, so a new one is started on port 8181 and assigned to shop.
		shop = ShopServer.start(8181)
		network.setActiveNetworkInfo(connected)
		val screen = Robolectric.buildActivity(NoConnectionActivity::class.java, intent).setup().get()
		screen.findViewById<View>(R.id.refresh).performClick()
		// Pause, receive the result, then resume is the order in which MainActivity gets the
		// refresh screen's result code, before the home page is expected to load.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
		shadowOf(main).receiveResult(intent, shadowOf(screen).resultCode, null)
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
		waitUntil("the home page") { visibleTexts(main.window.decorView).containsAll(listOf("Free delivery on orders over 200 PLN", "30 days for free returns")) }
	}
}
