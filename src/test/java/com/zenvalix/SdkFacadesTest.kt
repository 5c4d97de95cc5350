/*
 * Robolectric tests of the SDK's in-app popup, walkthrough, banner push, content and promotions,
 * checking both the screens and the events or data that the SDK backend from AppTest recorded.
 * Asynchronous work is driven by moving the main looper's clock inside waitUntil conditions.
 * Activities the SDK starts are taken from the shadow application's started intents and launched
 * through StartApp.follow. SDK calls that answer through callbacks store the result in a local
 * variable, which a wait then polls.
 */
package com.zenvalix

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.injector.Injector
import com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager
import com.ixlera.sdk.injector.ui.push.BannerActivity
import com.ixlera.sdk.injector.ui.walkthrough.WalkthroughActivity
import com.ixlera.sdk.promotions.Promotions
import com.ixlera.sdk.promotions.model.VoucherCodesResponse
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.services.BornMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The SDK's in-app messages, walkthrough, banners, content and promotions against the SDK stand-in. */
class SdkFacadesTest : AppTest() {

	private val app get() = RuntimeEnvironment.getApplication()

	/** Starts the activity the SDK started last, once it has been asked for. */
	private fun started(type: Class<out Activity>): Activity {
		// Each poll moves the clock half a second, then reads started intents until it finds one
		// of the wanted class; intents ahead of it are used up.
		var intent: android.content.Intent? = null
		waitUntil(type.simpleName) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
			intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
			intent != null
		}
		return StartApp.follow(intent!!)
	}

	/** The in-app renderer's last popup. */
	private fun popup() = InAppRenderingManager::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(InAppRenderingManager.getInstance()) as PopupWindow?

	/** Waits for the tracker's batch (auto flush after 4999 ms) to bring the stand-in n events of the action. */
	private fun sent(action: String, n: Int = 1) =
		waitUntil(action) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); sdk.events().count { it["action"] == action } >= n }

	/** Taps "add all to wishlist" on the look of the product page's dress, which sends product.addToFavorite for each product it adds, and waits for the shop's answer (the button shows whether all are on it). */
	private fun addLookToWishlist(main: MainActivity) {
		// Remembers the button's selected state, then waits for it to flip, which marks the shop's
		// answer.
		val all = main.getTopFragment()!!.requireView().findViewById<View>(R.id.fab_add_all_products_to_wishlist)
		val selected = all.isSelected
		all.performClick()
		waitUntil("the wishlist changed") { all.isSelected != selected }
	}

	@Test
	fun wishlistEventShowsItsInAppOnce() {
		val main = startMain(Uri.parse("ua.zenvalix://product?productId=11"))
		// The look button is pressed only after the product page is shown.
		waitUntil("the product page") { "Linen midi dress" in visibleTexts(main.window.decorView) }
		main.findViewById<View>(R.id.showStylizationButton).performClick()
		waitUntil("the look") { "Leather ankle boots" in visibleTexts(main.getTopFragment()!!.requireView()) }
		// Popup held before the tap, so a new popup can be told apart by identity.
		val before = popup()
		addLookToWishlist(main)
		// Moves the clock on each poll until the renderer holds a different popup.
		waitUntil("the in-app") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); popup() !== before }
		val shown = popup()!!
		// The popup's web view is the one whose client receives the page events below.
		val web = shown.contentView.findViewById<WebView>(com.ixlera.sdk.R.id.webview)
		// the page load a device's WebView reports (finished a moment after started), which Robolectric's does not
		shadowOf(web).webViewClient.run { onPageStarted(web, "", null); Thread.sleep(200); onPageFinished(web, "") }
		// The popup counts as shown only after the simulated page load.
		waitUntil("the popup") { shown.isShowing }
		sent("inApp.show")
		// Favourite events sent by the first tap; the off tap sends none and the on tap sends as
		// many again, so the total must reach twice this count.
		val added = sdk.events().count { it["action"] == "product.addToFavorite" }
		shown.dismiss()
		repeat(2) { addLookToWishlist(main) } // all off the wishlist, then all on again
		sent("product.addToFavorite", 2 * added)
		// The renderer still holds the dismissed popup and it stays hidden, so the same event did
		// not show the in-app a second time.
		assertSame(shown, popup())
		assertFalse(shown.isShowing)
	}

	@Test
	fun walkthroughShowsItsPages() {
		startMain()
		// Asks for the walkthrough and waits until it is loaded; only then must showing it succeed
		// and start the walkthrough activity.
		Injector.getWalkthrough()
		waitUntil("the walkthrough") { Injector.isWalkthroughLoaded() }
		assertTrue(Injector.showWalkthrough())
		val walkthrough = started(WalkthroughActivity::class.java)
		waitUntil("the first page") { "Welcome to ZenvaLix" in visibleTexts(walkthrough.window.decorView) }
		sent("mobileCampaign.view") // the walkthrough loops, so the pager's first real page is its second
		// Sets the page directly, without a swipe.
		walkthrough.findViewById<ViewPager>(com.ixlera.sdk.R.id.pager).currentItem = 2
		waitUntil("the second page") { visibleTexts(walkthrough.window.decorView).containsAll(listOf("Save what you like", "Start shopping")) }
		sent("mobileCampaign.finished") // the last page
	}

	@Test
	fun bannerPushShowsTheBanner() {
		startMain()
		shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET) // granted at install on a device
		// Hands the service a data message shaped as a banner campaign, with the close button
		// enabled and the action button disabled.
		Robolectric.buildService(BornMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
			"issuer" to "ixlera", "content-type" to "TEMPLATE_BANNER", "message-type" to "CAMPAIGN", "content" to """{"campaign":{"hash_id":"banner-1","variant_id":1,"title":"Sale","type":"banner"},
				"auto_disappear":{"is_enabled":false,"timeout":0},"page":{"type":"color_as_background","background":{"color":"#C62828","alpha":1},
				"header":{"text":"Summer sale","color":"#FFFFFF","alpha":1,"size":24},"description":{"text":"Up to -50% this week","color":"#FFFFFF","alpha":1,"size":16},
				"button":{"is_enabled":false},"close_button":{"is_enabled":true,"alignment":"right"},"action":{"type":"DEEP_LINK","item":"ua.zenvalix://homepage"}}}""")).build())
		val banner = started(BannerActivity::class.java)
		waitUntil("the banner") { visibleTexts(banner.window.decorView).containsAll(listOf("Summer sale", "Up to -50% this week")) }
	}

	@Test
	fun documentIsFetchedBySlug() {
		startMain()
		var document: Any? = null
		// The error callback throws AssertionError, and the wait below polls the captured
		// document.
		Content.getDocument("home-banner").execute({ document = it }, { throw AssertionError(it.toString()) })
		waitUntil("the document") { document != null }
		// The document arrives as nested maps, and its content title is checked.
		assertEquals("New season", ((document as Map<*, *>)["content"] as Map<*, *>)["title"])
	}

	@Test
	fun activatedPromotionIsListedAsActive() {
		startMain()
		var active: PromotionResponse? = null
		// Active promotions are listed only after activation succeeded, by making the second call
		// in the first call's success callback.
		Promotions.activatePromotion(null, "SHOES20").execute({
			Promotions.getPromotions("ACTIVE", null, 10, 1, false, null).execute({ active = it }, { throw AssertionError(it.toString()) })
		}, { throw AssertionError(it.toString()) })
		waitUntil("the active promotions") { active != null }
		assertEquals(listOf("SHOES20"), active!!.data.map { it["code"] })
	}

	@Test
	fun anAssignedVoucherIsAmongTheClientsVouchers() {
		startMain()
		var code: Any? = null
		var held: VoucherCodesResponse? = null
		// Assigns the voucher, then lists the client's vouchers inside the success callback.
		Promotions.assignVoucher("5b0e7d10-0001-4000-8000-000000000001", null).execute({
			code = it.data["code"]
			Promotions.getAssignedVouchers().execute({ held = it }, { throw AssertionError(it.toString()) })
		}, { throw AssertionError(it.toString()) })
		waitUntil("the client's vouchers") { held != null }
		// The code that assigning returns and the only held voucher code must both equal the same
		// code.
		assertEquals(listOf("SPR-4K7Q", "SPR-4K7Q"), listOf(code) + held!!.data.map { it["code"] })
	}
}
