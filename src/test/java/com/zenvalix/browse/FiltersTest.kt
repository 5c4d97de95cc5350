package com.zenvalix.browse

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zenvalix.AppTest
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A tall screen, so that the list and the drawer lay out all their rows. */
@Config(qualifiers = "h2000dp")
class FiltersTest : AppTest() {

	/**
	 * Runs frames as a device does (time passes, the window is drawn), which is what moves a sliding drawer:
	 * Robolectric lays windows out but never draws them.
	 */
	private fun frames(main: MainActivity, what: String, condition: () -> Boolean) {
		val root = main.window.decorView
		// The decor view has to be laid out already: a bitmap with a width or height of 0 makes
		// createBitmap throw.
		val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
		// Each check moves the main looper on by 16 ms, about one frame at 60 Hz, and draws the
		// window, so a drawer's slide can move and end.
		waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas); condition() }
	}

	/**
	 * Only the known product names count, so other texts on the rows are left out; a name that
	 * shows twice is kept once.
	 */
	private fun names(main: MainActivity) = visibleTexts(main.findViewById(R.id.rv_simple_products)).filter { it in women }.distinct()

	/** The women's listing, its filters drawer opened from the toolbar's filters item. */
	private fun openFilters(): MainActivity {
		val main = startMain(Uri.parse("ua.zenvalix://listing?categoryId=200&title=Women"))
		// Two names on screen means the listing has loaded, so the filters item has products to
		// filter.
		waitUntil("the women's list") { names(main).size >= 2 }
		main.findViewById<View>(R.id.filters_item).performClick()
		val drawer = main.findViewById<DrawerLayout>(R.id.main_drawer_layout)
		frames(main, "the filters drawer") { drawer.isDrawerOpen(GravityCompat.END) }
		return main
	}

	/** Taps what shows the text in the filters drawer, as a finger would: the nearest clickable view around it. */
	private fun tap(main: MainActivity, text: String) {
		fun find(v: View): View? = when {
			!v.isShown -> null
			v is TextView && v.text.toString() == text -> v
			v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
			else -> null
		}
		var shown: View? = null
		// The search runs again on every frame, since the rows can show only once the drawer has
		// slid in; views not shown, and all below them, are skipped.
		frames(main, "\"$text\" in the filters") { shown = find(main.findViewById(R.id.filters_fragment)); shown != null }
		// Goes up from the text itself to the first clickable view; first() throws if no view up
		// to the root is clickable.
		generateSequence(shown) { it.parent as? View }.first { it.isClickable }.performClick()
	}

	private fun apply(main: MainActivity) = main.findViewById<View>(R.id.filters_apply).performClick()

	@Test
	fun chosenColourNarrowsTheListing() {
		val main = openFilters()
		tap(main, "Colour")
		tap(main, "Black")
		apply(main)
		// Compared as sets, so the order of the rows does not matter here.
		waitUntil("the black products") { names(main).toSet() == setOf("Linen midi dress", "Leather ankle boots") }
	}

	@Test
	fun chosenSortReordersTheListing() {
		val main = openFilters()
		// Checks the order before sorting, so the later check shows that the sort changed it.
		assertEquals(listOf("Linen midi dress", "Leather ankle boots"), names(main).take(2))
		tap(main, "Price: lowest first")
		apply(main)
		waitUntil("the cheapest first") { names(main).take(2) == listOf("Striped top", "Cotton blouse") }
	}

	@Test
	fun aFilterThatFindsNothingSaysSo() {
		val main = openFilters()
		tap(main, "Colour")
		tap(main, "White")
		tap(main, "Size")
		tap(main, "37")
		apply(main)
		waitUntil("the empty result") { main.getString(R.string.no_products_found) in visibleTexts(main.getTopFragment()!!.requireView()) }
	}

	private val women = setOf("Linen midi dress", "Wrap dress", "Cotton blouse", "Striped top", "Leather ankle boots")
}
