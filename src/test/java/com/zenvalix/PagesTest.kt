/*
 * Robolectric tests that open MainActivity through deep links or menu actions against the local
 * shop server, wait for the target fragment and its texts, and then check loaded URLs, started
 * intents, or what the shop recorded. The helpers find the top fragment, the static page's WebView
 * shadow and the intents started so far.
 */
package com.zenvalix

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.fragment.AboutEkomiFragment
import com.zenvalix.fragment.AppSettingsFragment
import com.zenvalix.fragment.LanguagePickerFragment
import com.zenvalix.fragment.OpenSourceLicensesFragment
import com.zenvalix.fragment.RateAppFragment
import com.zenvalix.fragment.SendAppOpinionFragment
import com.zenvalix.fragment.UnificationFragment
import com.zenvalix.manager.LanguageManager
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.menu.SettingsFragment
import com.zenvalix.fragment.product.ProductSizeSubscriptionFragment
import com.zenvalix.fragment.staticPage.ContactBOKFragment
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class PagesTest : AppTest() {

	private fun link(path: String) = Uri.parse("ua.zenvalix://$path")

	/**
	 * The toolbar's visible texts, used to tell which page title is showing.
	 */
	private fun MainActivity.toolbarTexts() = visibleTexts(findViewById(R.id.toolbar))

	/** Waits until a fragment of the type is on top and shows the texts; returns its view. */
	private fun <T : ToolbarChildFragment> MainActivity.top(type: Class<T>, vararg texts: String): View {
		waitUntil(type.simpleName + " " + texts.toList()) {
			// The top fragment must be of the type, have a view and show every given text; with no
			// texts, only the type and view are checked.
			getTopFragment().let { type.isInstance(it) && it!!.view != null && visibleTexts(it.requireView()).containsAll(texts.toList()) }
		}
		// Read again after the wait, so this is the fragment the condition matched.
		return getTopFragment()!!.requireView()
	}

	/**
	 * Waits for a StaticPageFragment on top and returns the Robolectric shadow of its WebView,
	 * which records what was loaded.
	 */
	private fun MainActivity.webView() = shadowOf(top(StaticPageFragment::class.java).findViewById<WebView>(R.id.web_view))

	/** Clicks the view that shows the text, or the row that holds it. */
	private fun click(root: View, text: String) {
		// Depth-first search for the first TextView with exactly this text, shown or not.
		fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
		else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
		var view = find(root)!!
		// Unlike the shared click, this neither waits nor checks visibility; it climbs parents
		// until one has a click listener.
		while (!view.hasOnClickListeners()) view = view.parent as View
		view.performClick()
	}

	/**
	 * Drains the intents started from the activity so far; each call empties the queue, so a later
	 * call sees only newer starts.
	 */
	private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }.toList()

	@Test
	fun staticPagesShowTheShopPageByLinkAndByMenuEntry() {
		val url = "http://127.0.0.1:8181/pages/view/13?webView=1"
		// The static-page link carries the URL and the title Delivery when the app starts.
		val main = startMain(generateStaticPageUri(url, "Delivery"))
		waitUntil("the delivery page") { main.getTopFragment() is StaticPageFragment && "Delivery" in main.toolbarTexts() }
		// A URL passed by the link loads into the WebView as a URL.
		assertEquals(url, main.webView().lastLoadedUrl)
		main.showAboutUs()
		// The About us entry is recognised by HTML passed to loadDataWithBaseURL containing the
		// shop's text, not by a loaded URL.
		waitUntil("the shop's about-us page") {
			"About us" in main.toolbarTexts() && main.webView().lastLoadDataWithBaseURL?.data?.contains("since 2005") == true
		}
	}

	@Test
	fun reviewsBadgeShowsTheRatingAndOpensItsUnknownLinkAsAPage() {
		val main = startMain(link("reviews_ekomi"))
		// The badge must show the shop's rating in the 4,8/5 form before button_more is tapped.
		main.top(AboutEkomiFragment::class.java, "4,8/5", "Verified reviews").findViewById<View>(R.id.button_more).performClick()
		waitUntil("the reviews page") { main.getTopFragment() is StaticPageFragment }
		// The reviews link opens as a static page on the shop host.
		assertEquals("http://127.0.0.1:8181/static/personal_data_protection_reviews.html", main.webView().lastLoadedUrl)
	}

	@Test
	fun unificationLinkExplainsUnifiedSizesWhenTheShopEnablesThem() {
		// Edits the shop server's config map in place, so the app's next config call returns the
		// flag.
		@Suppress("UNCHECKED_CAST") val config = shop.config()["config"] as MutableMap<String, Any>
		config["is_size_unification_enabled"] = true
		try {
			val main = startMain(link("unification?url=http%3A%2F%2F127.0.0.1%3A8181%2Fpages%2Fview%2F18%3FwebView%3D1"))
			lateinit var sheet: View
			// The sheet is searched among all fragments, not only the top one, and kept once its
			// description shows the text.
			waitUntil("the unification sheet") {
				main.supportFragmentManager.fragments.filterIsInstance<UnificationFragment>().firstOrNull()?.view
					?.takeIf { "Unified sizes" in visibleTexts(it.findViewById(R.id.description)) }?.also { sheet = it } != null
			}
			sheet.findViewById<View>(R.id.find_out_more).performClick()
			waitUntil("the sizes page") { "Unified sizes" in main.toolbarTexts() }
			assertEquals("http://127.0.0.1:8181/pages/view/18?webView=1", main.webView().lastLoadedUrl)
		} finally {
			// Restored in finally, so later tests in the class get the default config even if this
			// one fails.
			config["is_size_unification_enabled"] = false
		}
	}

	@Test
	fun anOpinionIsSentToTheShopAndAnEmptyOneRefused() {
		val main = startMain(link("send_opinion"))
		val form = main.top(SendAppOpinionFragment::class.java)
		// Sending with the message still empty must show the required-field error and store
		// nothing.
		form.findViewById<View>(R.id.btn_send_opinion).performClick()
		waitUntil("the refusal") { "This field is required" in visibleTexts(form) }
		assertTrue(shop.sinks("opinion").isEmpty())
		form.findViewById<EditTextFloatingHintB2b>(R.id.text_msg).setText("Fast and clear")
		form.findViewById<View>(R.id.btn_send_opinion).performClick()
		// Waits for both the stored opinion and the form leaving the top.
		waitUntil("the opinion stored and the form closed") { shop.sinks("opinion").size == 1 && main.getTopFragment() !is SendAppOpinionFragment }
		// The shop records the opinion text under opinion.review.
		assertEquals("Fast and clear", (shop.sinks("opinion")[0]["opinion"] as Map<*, *>)["review"])
	}

	@Test
	fun rateLeadsToTheStoreOrTheOpinionFormAndShareSharesTheAppLink() {
		val main = startMain(link("rate_app"))
		main.top(RateAppFragment::class.java).findViewById<View>(R.id.rate_app).performClick()
		// The store is opened by a VIEW intent whose data names the package.
		assertTrue(started(main).any { it.action == Intent.ACTION_VIEW && "com.zenvalix" in it.data.toString() })
		// Reopens the rate screen to follow the mail path into the opinion form.
		main.showRateApplication()
		main.top(RateAppFragment::class.java).findViewById<View>(R.id.send_mail).performClick()
		main.top(SendAppOpinionFragment::class.java)
		main.shareApp()
		// Exactly one chooser must have started since the last drain; the intent it wraps carries
		// the share text.
		val share = started(main).single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.zenvalix"))
	}

	@Test
	fun contactPageShowsTheShopsContacts() {
		// Passes only when the shop's email, phone and hours are all shown.
		startMain(link("contact")).top(ContactBOKFragment::class.java, "help@zenvalix.example", "+48 22 100 20 30", "Mon-Fri 8:00-20:00")
	}

	@Test
	fun aboutTheAppListsTheOpenSourceLicences() {
		val list = startMain(link("about_app")).top(OpenSourceLicensesFragment::class.java)
		// The licence names are awaited in the joined visible text, since they may appear after
		// the fragment does.
		waitUntil("the licences") { visibleTexts(list).joinToString().let { "AndroidX libraries" in it && "Material Components for Android" in it } }
	}

	@Test
	fun settingsFromTheMenuLeadToAppSettingsAndTheSystemNotificationSettings() {
		val main = startMain()
		main.findViewById<View>(R.id.menu_settings).performClick()
		// The settings list must show its three entries before App settings is clicked.
		click(main.top(SettingsFragment::class.java, "App settings", "About the app", "Privacy policy"), "App settings")
		main.top(AppSettingsFragment::class.java).findViewById<View>(R.id.notifications_switch).performClick()
		// Passes when the switch has started the system notification-settings intent naming this
		// package.
		assertTrue(started(main).any { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" && it.getStringExtra("app_package") == "com.zenvalix" })
	}

	@Test
	fun aChosenLanguageRenamesTheScreenAndGoesToTheShopAsHeader() {
		val main = startMain(link("language_picker"))
		// Before a choice, calls to the shop carry UK as the language.
		assertEquals("UK", shop.language())
		click(main.top(LanguagePickerFragment::class.java, "UK", "RU"), "RU")
		waitUntil("the screen recreated in Russian") {
			// Choosing a language recreates the activity, so the new one is read from
			// Application.instance.connectionErrorHandler rather than main.
			val front = Application.instance.connectionErrorHandler as? MainActivity
			// The new window must be a different activity from main and show the Russian labels.
			front != null && front !== main && visibleTexts(front.window.decorView).containsAll(listOf("Главная", "Категории"))
		}
		// Later calls to the shop must carry RU.
		waitUntil("a call in Russian") { shop.language() == "RU" }
	}

	@Test
	fun aChosenLanguageIsKeptOnTheNextStart() {
		val main = startMain(link("language_picker"))
		click(main.top(LanguagePickerFragment::class.java, "UK", "RU"), "RU")
		waitUntil("a call in Russian") { shop.language() == "RU" }
		val languages = GlobalContext.get().get<LanguageManager>()
		// Running init again on the application reads the stored choice as the next start would.
		languages.init(Application.instance)
		assertEquals("RU", languages.languageHeaderValue)
	}

	@Test
	fun sizeSubscriptionIsStoredByTheShop() {
		// The query supplies size 114 named XL and product 11 with code ZX11.
		val main = startMain(link("size_subscription?sizeId=114&sizeName=XL&wilBeAvailable=false&productCode=ZX11&productId=11&isUnifiedSize=false"))
		val form = main.top(ProductSizeSubscriptionFragment::class.java)
		form.findViewById<EditTextFloatingHintB2b>(R.id.email).setText("eve@example.com")
		form.findViewById<View>(R.id.send_mail).performClick()
		// Success is recognised by the form showing the subscrib_ok_3 string.
		waitUntil("the subscription") { main.getString(R.string.subscrib_ok_3) in visibleTexts(form) }
		// The shop's stored size_id compares equal to a Long, and single requires exactly one
		// entry for this email.
		assertEquals(114L, shop.sinks("sizeSubscription").single { it["email"] == "eve@example.com" }["size_id"])
	}
}
