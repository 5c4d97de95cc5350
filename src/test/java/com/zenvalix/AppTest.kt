package com.zenvalix

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.injector.Injector
import com.ixlera.sdk.promotions.Promotions
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.model.gender.Gender
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.PreferenceRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import server.LookupServer
import server.SdkServer
import server.ShopServer
import java.lang.reflect.Method

/** Robolectric, installing the manifest's content providers before Application.onCreate as Android does. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
	override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
		// each test is a new process: WorkManager (built once through androidx.startup) and the SDK's in-app state start anew with its Application
		mapOf("androidx.startup.AppInitializer" to listOf("sInstance"), "androidx.work.impl.WorkManagerImpl" to listOf("sDefaultInstance", "sDelegatedInstance"),
			"com.ixlera.sdk.ActivityTracker" to listOf("instance"), "com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager" to listOf("instance"),
			"com.ixlera.sdk.injector.inapp.InAppOperationsManager" to listOf("instance"), "com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager" to listOf("instance")
		).forEach { (type, fields) -> fields.forEach { sandbox.robolectricClassLoader.loadClass(type).getDeclaredField(it).apply { isAccessible = true }.set(null, null) } }
		// Content-provider install is switched on by reflection and has to happen before
		// super.beforeTest creates the Application.
		val environment = (sandbox as AndroidSandbox).testEnvironment
		environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
		super.beforeTest(sandbox, method, bootstrappedMethod)
	}
}

/** Runs the app under Robolectric against the stand-in servers, which start before the class's first Application. */
@RunWith(AppTestRunner::class)
abstract class AppTest {

	companion object {
		/**
		 * Shared by every test of a class, so recorded orders and reviews carry over between its
		 * tests.
		 */
		lateinit var shop: ShopServer
		lateinit var sdk: SdkServer
		lateinit var lookup: LookupServer

		@JvmStatic
		@BeforeClass
		fun startServers() {
			// Fixed ports, so two classes can't run these servers at the same time.
			shop = ShopServer.start(8181)
			sdk = SdkServer.start(8182)
			lookup = LookupServer.start(8183)
		}

		@JvmStatic
		@AfterClass
		fun stopServers() {
			shop.stop()
			sdk.stop()
			lookup.stop()
		}

		/** Runs the main looper until the condition holds; the app's network calls run on other threads. */
		fun waitUntil(what: String, timeoutMs: Long = 20000, condition: () -> Boolean) {
			val end = System.currentTimeMillis() + timeoutMs
			while (true) {
				// Idles the main looper before each check so that results posted to it get
				// delivered.
				shadowOf(Looper.getMainLooper()).idle()
				if (condition()) return
				// The condition gets a last check after the final idle before the timeout fails
				// with the description.
				check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
				// A short sleep lets the background threads progress between idles.
				Thread.sleep(25)
			}
		}

		/** Starts the launcher as a returning user who chose the gender (optionally with a link), up to its first screen. */
		fun startMain(link: Uri? = null, gender: Gender = Gender.WOMEN): MainActivity {
			// Both calls resolve through Koin, so the Application must have started Koin already.
			GlobalContext.get().get<PreferenceRepository>().incrementAppLaunchCount()
			GlobalContext.get().get<GenderRepository>().setGender(gender)
			val app = RuntimeEnvironment.getApplication()
			// The cast fails if following the launch intent does not end on MainActivity.
			val main = StartApp.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(link)) as MainActivity
			// The home page counts as shown once temp_splash is hidden or gone.
			waitUntil("the home page") { main.findViewById<View>(R.id.temp_splash)?.isShown != true }
			return main
		}

		/** The view and all below it. */
		fun views(v: View): Sequence<View> =
			sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

		/** Clicks the shown text (or the nearest clickable view around it). */
		fun click(root: View, text: String) {
			// Waits for the text first, because the first() call below throws when no view
			// matches.
			waitUntil("'$text'") { views(root).any { it is TextView && it.isShown && it.text.toString() == text } }
			var v: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
			// Climbs to the first view, itself or an ancestor, that has a click listener; null
			// when none has one.
			while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
			assertTrue("'$text' is clickable", v != null)
			v!!.performClick()
		}

		/** The texts a person sees: every shown TextView's text, in view order. */
		fun visibleTexts(view: View): List<String> = when {
			// A hidden view hides its whole subtree, so nothing below it is visited.
			!view.isShown -> emptyList()
			// Blank texts are dropped.
			view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
			view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
			else -> emptyList()
		}
	}

	private val screens = mutableListOf<Activity>()

	/** Notes the screens the test opens, which stay open (and hear the app's event bus) until the process ends. */
	@Before
	fun noteScreens() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
		// Added on creation and removed on destruction, so the list holds only screens still
		// alive.
		override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
		override fun onActivityStarted(activity: Activity) {}
		override fun onActivityResumed(activity: Activity) {}
		override fun onActivityPaused(activity: Activity) {}
		override fun onActivityStopped(activity: Activity) {}
		override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
		override fun onActivityDestroyed(activity: Activity) { screens -= activity }
	})

	/** Ends the app as its process would end: its screens close, Koin stops and the SDK may be built again. */
	@After
	fun stopApp() {
		// Copies first because the destroy callbacks remove from screens; runCatching keeps one
		// failing screen from stopping the rest.
		screens.toList().forEach { runCatching { InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } } }
		val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
		// Waits up to 10 s; a timeout is swallowed so the teardown goes on.
		runCatching { waitUntil("the SDK's running event work", 10000) { work.getWorkInfosForUniqueWork("enqueueEvents").get().none { it.state == WorkInfo.State.RUNNING } } }
		stopKoin()
		// Clears the SDK's static state so the next test's Application can build it again.
		reset(Ixlera::class.java, "initialized")
		reset(Tracker::class.java, "eventManager", "autoTrackingManager")
		reset(Injector::class.java, "instance")
		reset(Content::class.java, "api")
		reset(Promotions::class.java, "api")
	}

	private fun reset(type: Class<*>, vararg statics: String) = statics.forEach {
		val field = type.getDeclaredField(it).apply { isAccessible = true }
		// A primitive boolean resets to false, and every other type to null.
		field.set(null, if (field.type == Boolean::class.javaPrimitiveType) false else null)
	}
}
