/*
 * Sets up the Android application process: it loads an animation, starts the Koin dependency
 * graph, wires global RxJava error handling and the event bus, and fills the companion's static
 * singletons that other code reads through Application. The order in onCreate matters, because the
 * injected fields resolve lazily and only work once startKoin has run. The companion also offers a
 * single background thread for queued work and a pool of RecyclerView views shared by any list
 * that uses it. Instance methods hand out cached typefaces, forward memory pressure to Glide's
 * cache and find the newest numbered log file.
 */
package com.zenvalix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Environment
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.zenvalix.events.EventBus
import com.zenvalix.events.IEventTaskInvalidationMapper
import com.zenvalix.interfaces.ConnectionErrorHandler
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.manager.LanguageManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.gender.GenderMapper
import com.zenvalix.model.ixlera.IxleraApiManager
import com.zenvalix.modules.mainModule
import com.zenvalix.modules.shopModule
import com.zenvalix.modules.taskModule
import com.zenvalix.modules.viewModelsModule
import com.zenvalix.services.aza.AzaApiManagersInterface
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.TypeFactory
import com.bumptech.glide.Glide
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

@Suppress("unused")
class Application : android.app.Application() {

    companion object {
        @JvmStatic
        lateinit var instance: Application
            private set
        /**
         * Runs when the companion is first initialised, which happens before any view is inflated,
         * so vector drawables from resources work on older platform versions.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        @JvmStatic
        lateinit var managersApiDataSource: AzaApiManagersInterface
            private set

        @JvmField
        var compositionWishList: LottieComposition? = null

        //create single ThreadExecutor for addToQueue method
        var executorService: ExecutorService? = null


        /**
         * The executor is created on the first call and then reused, so tasks run one at a time on
         * one background thread, in the order they were submitted.
         */
        @JvmStatic
        fun addToQueue(runnable: Runnable) {
            if (executorService == null) {
                executorService = Executors.newSingleThreadExecutor()
            }
            executorService?.submit(runnable)
        }

        @JvmStatic
        fun addToQueue(unit: () -> Unit)
        {
            addToQueue(Runnable {
                unit.invoke()
            })
        }


        @JvmStatic
        lateinit var currency: String
            private set

        @JvmStatic
        lateinit var ixleraApiManager: IxleraApiManager
            private set

        @JvmStatic
        lateinit var environmentHelper: EnvironmentHelper
            private set
        @JvmStatic
        lateinit var genderMapper: GenderMapper

        /**
         * A RecyclerView that is given this pool takes view holders from it, so lists of the same
         * kind can reuse each other's views.
         */
        @JvmField
        var recommendedViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    }

    /**
     * Installed as the RxJava error handler, so errors that no subscriber receives are printed
     * instead of being passed to the thread's uncaught-exception handler.
     */
    val globalErrorHandler: Consumer<Throwable> = Consumer<Throwable> {
        it.printStackTrace()
    }

    /**
     * These delegates look up their values on first access, and that lookup only works after
     * startKoin in onCreate.
     */
    private val _environmentHelper: EnvironmentHelper by inject()
    private val eventTaskInvalidationMapper: IEventTaskInvalidationMapper by inject()
    private val appDataCollection: AppDataCollection by inject()
    private val mapperGender: GenderMapper by inject()

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()


        // The animation loads asynchronously, and compositionWishList stays null until this
        // listener runs.
        LottieCompositionFactory.fromAsset(this, "lottie/data.json")
            .addListener {
                compositionWishList = it
            }


        // Assigned first so that code run during Koin startup can already reach the instance.
        instance = this

        startKoin {
            androidLogger()
            androidContext(this@Application)
            modules(
                mainModule,
                taskModule,
                shopModule,
                viewModelsModule
            )
        }

        RxJavaPlugins.setErrorHandler(globalErrorHandler)

        // Reading the two injected fields here is their first access, which is why this call must
        // come after startKoin.
        EventBus.initialize(eventTaskInvalidationMapper, appDataCollection)

        Logger.addLogAdapter(DiskLogAdapter())

        //initialize singletons
        environmentHelper = _environmentHelper
        genderMapper = mapperGender

        ixleraApiManager = IxleraApiManager()
        ixleraApiManager.init(this)
        // The language is read and then set again, so the saved choice is applied at launch.
        val lm = getKoinScope().get<LanguageManager>()
        lm.init(this)
        lm.setCurrentLanguage(this, lm.currentLanguage)


        currency = resources.getString(R.string.currency_display_text)

        SunriseManager.applicationStart(this)

        Clarity.initialize(
            applicationContext,
            ClarityConfig(
                projectId = getString(R.string.clarity),
                logLevel = LogLevel.Verbose
            )
        )
    }

    fun connectionErrorShow() {

    }

    fun connectionErrorHide() {

    }

    fun enableWebViewDebugging() {

    }

    @JvmField
    var connectionErrorHandler: ConnectionErrorHandler? = null


    /**
     * MultiDex has to be installed before code from the secondary dex files is loaded, and this
     * callback runs before onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.d("onLowMemory")
        Glide.get(this).clearMemory()
    }

    /**
     * Glide uses the level to decide how much of its memory cache to release.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    private lateinit var fontFactory: TypeFactory

    /**
     * TypeFactory is built on the first call and reused after that.
     */
    fun getTypeFace(type: Int): Typeface {
        if (!::fontFactory.isInitialized)
            fontFactory = TypeFactory(this)
        // Codes with no branch, such as 0 or 10, fall back to Lato regular.
        return when (type) {
            1 -> fontFactory.latoRegular
            2 -> fontFactory.latoBold
            3 -> fontFactory.latoSemibold
            4 -> fontFactory.latoHeavy
            5 -> fontFactory.latoLight
            6 -> fontFactory.latoItalic
            7 -> fontFactory.latoMedium
            8 -> fontFactory.montserratLight
            9 -> fontFactory.latoBlack
            else -> fontFactory.latoRegular
        }
    }

    /**
     * Logs live in a logger folder under external storage, and the folder is created if it is
     * missing.
     */
    fun getLogFile(): File? {
        val baseDirectory: File
        baseDirectory = File(
            Environment.getExternalStorageDirectory()
                .absolutePath + File.separatorChar + "logger"
        )
        if (!baseDirectory.exists()) {
            baseDirectory.mkdirs()
        }

        // The search starts at logs_0.csv and counts up; the first missing number ends it.
        var aFile = File(baseDirectory, String.format("%s_%s.csv", "logs", 0))
        var i = 0
        var retVal: File? = null
        // returns the last existing log file, or null when none exists
        while (aFile.exists()) {
            val previousFile = aFile
            // Example: if logs_0 and logs_1 exist but logs_2 does not, the loop runs twice and
            // returns logs_1. If logs_0 is missing, the result is null even when higher numbers
            // exist.
            aFile = File(baseDirectory, String.format("%s_%s.csv", "logs", ++i))
            retVal = previousFile
        }
        return retVal
    }
}
