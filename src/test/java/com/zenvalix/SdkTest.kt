/*
 * Robolectric tests of the SDK's start-up and client identity, its event batches, push token
 * registration and push notifications, and the app's home recommendations, checked against the SDK
 * backend from AppTest. The event tracker sends in batches, so waits move the main looper a second
 * per poll until the backend has recorded a matching event. Push messages and tokens are handed to
 * BornMessagingService directly, and a notification's pending intent is replayed by hand.
 */
package com.zenvalix

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.injector.receiver.NotificationOpenedReceiver
import com.zenvalix.model.gender.Gender
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.BornMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The SDK's start, client identity, event tracking, push and the app's recommendations against the SDK stand-in. */
class SdkTest : AppTest() {

	private val app get() = RuntimeEnvironment.getApplication()

	/** Waits for a batch with the event to reach the stand-in, letting the clock run for the tracker's auto flush (4999 ms). */
	private fun sent(what: String, match: (Map<String, Any>) -> Boolean) =
		waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); sdk.events().any(match) }

	/**
	 * The event's params as a map; the cast fails if an event has no params.
	 */
	private fun params(e: Map<String, Any>) = e["params"] as Map<*, *>

	@Test
	fun productViewReachesTheBackendInAnEventBatch() {
		val main = startMain(Uri.parse("ua.zenvalix://product?productId=11"))
		waitUntil("the product page") { "Linen midi dress" in visibleTexts(main.window.decorView) }
		// The view event must carry the product's sku in its params and the current client uuid.
		sent("the product view") { it["action"] == "product.view" && params(it)["sku"] == "ZX11" && (it["client"] as Map<*, *>)["uuid"] == Client.getUuid() }
	}

	@Test
	fun clientUuidStaysAcrossRestartsAndChangesAfterLogout() {
		startMain()
		val uuid = Client.getUuid()
		// stopApp followed by the application's onCreate acts as a restart, and the uuid must be
		// the same afterwards.
		stopApp()
		app.onCreate()
		assertEquals(uuid, Client.getUuid())
		// Logging out through the repository must lead to a different uuid.
		GlobalContext.get().get<UserRepository>().logoutUser("test").subscribe()
		waitUntil("a new client") { Client.getUuid() != uuid }
	}

	@Test
	fun newPushTokenIsRegisteredWithTheBackend() {
		startMain()
		// Hands a new token to the service, which must register it with the backend under the
		// current uuid.
		Robolectric.buildService(BornMessagingService::class.java).create().get().onNewToken("fcm-token-1")
		waitUntil("the registration") { sdk.pushRegistrations().any { it["registrationId"] == "fcm-token-1" && it["uuid"] == Client.getUuid() } }
	}

	@Test
	fun pushShowsANotificationWhoseClickOpensTheProduct() {
		startMain()
		Robolectric.buildService(BornMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
			"issuer" to "ixlera", "content-type" to "SIMPLE_PUSH", "message-type" to "CAMPAIGN", "content" to """{"campaign":{"hash_id":"push-1","variant_id":1,"title":"Dress week","type":"push"},
				"notification":{"title":"Back in stock","body":"Your linen dress is back","action":{"type":"DEEP_LINK","item":"ua.zenvalix://product?productId=12"}}}""")).build())
		// single() requires exactly one notification.
		val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
		assertEquals("Back in stock", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
		// The pending intent holds two intents: first the link, then the one for the opened
		// receiver.
		val (link, opened) = shadowOf(notification.contentIntent).savedIntents
		// The receiver is an activity here, built with the second intent.
		Robolectric.buildActivity(NotificationOpenedReceiver::class.java, opened).setup()
		// The link is resolved to its activity and given that component before StartApp.follow
		// starts it.
		val product = StartApp.follow(link.setComponent(app.packageManager.resolveActivity(link, 0)!!.activityInfo.run { android.content.ComponentName(packageName, name) }))
		waitUntil("the product page") { "Linen midi dress" in visibleTexts(product.window.decorView) }
		sent("the push click") { it["action"] == "push.click" }
	}

	@Test
	fun homePageRecommendationsComeFromTheBackend() {
		val main = startMain()
		val rows = listOf(app.getString(R.string.chosen_specially_for_you), app.getString(R.string.bestsellers))
		// Both row titles and the dress must appear among the home list's texts.
		waitUntil("the recommendations") { texts(main).containsAll(rows + "Linen midi dress") }
		val campaigns = sdk.campaigns()
		// Copy taken before the campaigns are changed, so they can be put back.
		val kept = HashMap(campaigns)
		try {
			campaigns.replaceAll { _, c -> listOf((c as List<*>)[0], 999L) } // a department with no products: nothing to recommend
			// After setting the gender, both recommendation rows must disappear.
			GlobalContext.get().get<GenderRepository>().setGender(Gender.WOMEN)
			waitUntil("the rows gone") { texts(main).none { it in rows } }
		} finally {
			// The campaigns are restored even if the wait fails, so later tests see the original
			// ones.
			campaigns.putAll(kept)
		}
	}

	/** The texts of every row of the home page's list, scrolled through. */
	private fun texts(activity: Activity): Set<String> {
		// First shown RecyclerView in the activity, taken as the home list.
		val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
		// Scrolls to each position, idles the looper so that rows are laid out, and gathers the
		// visible texts, because a RecyclerView binds only the rows near the visible area.
		return (0 until (list.adapter?.itemCount ?: 0)).flatMap {
			list.scrollToPosition(it)
			shadowOf(Looper.getMainLooper()).idle()
			visibleTexts(activity.window.decorView)
		}.toSet()
	}
}
