package com.zenvalix

import android.net.Uri
import android.view.View
import com.zenvalix.activity.ActualizationActivity
import com.zenvalix.activity.FirstLaunchActivity
import com.zenvalix.activity.MaintenanceBreakActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.wishlist.WishListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

	@Suppress("UNCHECKED_CAST")
	private val settings get() = shop.config()["config"] as MutableMap<String, Any>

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
}
