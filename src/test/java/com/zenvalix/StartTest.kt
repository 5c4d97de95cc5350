package com.zenvalix

import android.view.View
import com.zenvalix.activity.FirstLaunchActivity
import com.zenvalix.activity.main.MainActivity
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
}
