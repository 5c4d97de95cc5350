package com.zenvalix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.zenvalix.activity.FirstLaunchActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test): with the stand-in servers up, starts the launcher activity
 * that the manifest declares, follows it to the first screen that stays (on a first start, past the
 * gender choice), prints its visible texts and saves target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

	@Test
	fun start() {
		val app = RuntimeEnvironment.getApplication()
		var activity = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
		// a first start asks for a gender first: pick the first one, as a person would
		if (activity is FirstLaunchActivity) {
			activity.findViewById<View>(R.id.btn_female).performClick()
			activity = follow(shadowOf(app).nextStartedActivity)
		}
		// More than three visible texts counts as the first screen having drawn its content; the
		// wait gives up after 30 seconds.
		waitUntil("the first screen", 30000) { visibleTexts(activity.window.decorView).size > 3 }
		// Twenty short waits, about two seconds in all, let queued layout and image work finish
		// before the picture is drawn.
		repeat(20) { waitUntil("idle") { true }; Thread.sleep(100) }
		val root = activity.window.decorView
		println("Screen: ${activity.javaClass.name}")
		visibleTexts(root).forEach { println("  $it") }
		// The bitmap takes the decor view's laid-out size; a zero width or height makes
		// createBitmap throw.
		val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
		root.draw(Canvas(bitmap))
		File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("Saved target/first-screen.png")
	}

	companion object {
		/** Starts the intent's activity and, while it hands over and finishes, the one it starts. */
		@Suppress("UNCHECKED_CAST")
		fun follow(intent: android.content.Intent): Activity {
			val app = RuntimeEnvironment.getApplication()
			var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
			// An activity that finishes during setup hands over to the one it started; with none
			// started, the finishing one is returned.
			while (activity.isFinishing) {
				val next = shadowOf(app).nextStartedActivity ?: break
				activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
			}
			return activity
		}
	}
}
