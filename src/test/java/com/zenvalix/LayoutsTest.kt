/*
 * Robolectric test that inflates every generated binding class of the app under the app theme,
 * collects each binding's failure into one assertion, and then inflates the SDK's listed layouts
 * directly.
 */
package com.zenvalix

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

class LayoutsTest : AppTest() {

	/** Inflates every layout through its binding, whose bind() fails on a missing id or a wrong view class. */
	@Test
	fun everyBindingInflatesItsLayout() {
		// Inflating under AppTheme lets layouts resolve theme attributes that the bare application
		// context would lack.
		val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
		val inflater = LayoutInflater.from(context)
		// Lists the compiled binding classes under target/classes, so the test needs the classes
		// built and the module root as the working directory.
		val bindings = File("target/classes/com/zenvalix/databinding").list()!!.filter { it.endsWith("Binding.class") }
		val failures = bindings.mapNotNull { file ->
			val binding = Class.forName("com.zenvalix.databinding." + file.removeSuffix(".class"))
			try {
				val parent = FrameLayout(context)
				// A normal binding has the three-argument inflate and a merge-root binding the
				// two-argument one; single fails the whole test if a class has both or neither.
				binding.methods.single { it.name == "inflate" && it.parameterCount == 3 || it.name == "inflate" && it.parameterCount == 2 }
					.let { if (it.parameterCount == 3) it.invoke(null, inflater, parent, false) else it.invoke(null, inflater, parent) }
				null
			} catch (e: InvocationTargetException) {
				"${binding.simpleName}: ${e.cause}"
			}
		}
		// Pins the number of bindings, so adding or removing a layout with a binding changes this
		// count.
		assertEquals(265, bindings.size)
		// The messages are joined so one run lists every binding that failed, not only the first.
		assertTrue(failures.joinToString("\n"), failures.isEmpty())
		// the SDK's layouts have no bindings: each inflates with the views its code looks up
		val sdk = com.ixlera.sdk.R.layout::class.java
		// These are inflated only for exceptions; any failure here throws and ends the test
		// without the collected report.
		listOf("item_recommendation_widget", "ixlera_activity_banner_template", "ixlera_activity_walkthrough", "ixlera_fragment_color_as_background",
			"ixlera_fragment_image_as_background", "ixlera_fragment_image_text_atop", "ixlera_fragment_image_text_below", "ixlera_horizontal_widget", "ixlera_popup")
			.forEach { inflater.inflate(sdk.getField(it).getInt(null), FrameLayout(context), false) }
	}
}
