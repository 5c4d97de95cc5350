/*
 * Declares the Koin dependency graph for the app. Every entry is a single, so Koin creates one
 * instance on first request and hands that same object to every later get(). Each get() inside a
 * definition is resolved by the type of the constructor parameter it fills. If a constructor
 * signature and the registered types disagree, Koin fails when that single is created. The Android
 * context, the shared preferences and the cache directory come from the application object.
 */
package com.zenvalix.modules

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zenvalix.database.realm.DatabaseManager
import com.zenvalix.database.room.BornDatabaseProvider
import com.zenvalix.manager.AzaCookieManager
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.manager.IEnvironmentHelper
import com.zenvalix.manager.LanguageManager
import com.zenvalix.navigation.DefaultNavigationManager
import com.zenvalix.navigation.NavigationManager
import com.zenvalix.navigation.deeplink.DeeplinkMapper
import com.zenvalix.navigation.deeplink.DefaultDeeplinkMapper
import com.zenvalix.repository.CartRepository
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.HomePageRepository
import com.zenvalix.repository.ListingRepo
import com.zenvalix.repository.LoginManager
import com.zenvalix.repository.LoginPreferenceHelper
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.repository.userRepository.IUserLogoutHelper
import com.zenvalix.repository.userRepository.UserLogoutHelper
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.services.aza.AzaApiConnectionInterface
import com.zenvalix.services.aza.AzaApiManagersInterface
import com.zenvalix.services.aza.CartApi
import com.zenvalix.services.aza.HomePageApi
import com.zenvalix.services.aza.LoginApi
import com.zenvalix.services.aza.UserApi
import com.zenvalix.services.aza.WishlistApi
import com.zenvalix.synrise.IxleraHelper
import com.zenvalix.tasks.ProductTaskCollection
import com.zenvalix.util.LanguageHelper
import com.zenvalix.util.helpers.GenderPreferenceHelper
import com.zenvalix.util.helpers.UserPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val mainModule = module {
    // Application-wide preferences instance. Any get() whose parameter type is SharedPreferences
    // resolves to this one object.
    single { getSharedPreferences(androidApplication()) }
    single { UserLogoutHelper(androidContext()) } bind IUserLogoutHelper::class
    single { EnvironmentHelper(androidContext()) } bind IEnvironmentHelper::class
    single { LanguageManager(get(), get()) }
    // Binding the three helper types means a request for UserPreferenceHelper,
    // GenderPreferenceHelper or LoginPreferenceHelper returns this same PreferenceRepository, so
    // all three share one object and its state.
    single {
        PreferenceRepository(
            get()
        )
    } binds
            arrayOf(
                UserPreferenceHelper::class,
                GenderPreferenceHelper::class, LoginPreferenceHelper::class
            )
    single { LanguageHelper(get()) }
    single { AzaCookieManager(get()) }
    // One connection object is exposed under seven types, so every consumer of any of these API
    // interfaces gets the same instance. The six injected arguments are matched by type, and the
    // cache directory comes from the application.
    single {
        AzaApiConnection(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            androidApplication().cacheDir
        )
    } binds arrayOf(
        AzaApiConnectionInterface::class,
        AzaApiManagersInterface::class,
        HomePageApi::class,
        UserApi::class,
        WishlistApi::class,
        CartApi::class,
        LoginApi::class
    )
    single { BornDatabaseProvider(androidContext(), get()) }
    single { DatabaseManager(get()) }
    single { LoginManager(get()) }
    single { IxleraHelper(androidContext(), get()) }
    single { DefaultDeeplinkMapper() } bind DeeplinkMapper::class
    single { DefaultNavigationManager(get(), get(), get()) } bind NavigationManager::class
    single { WishlistRepository(get()) }
    single { CartRepository(get()) }
    single { GenderRepository(get()) }
    // The last three arguments are looked up by qualifier name as well as type. Definitions named
    // MEN, WOMEN and KIDS must be present in the loaded modules, or creating this repository
    // throws.
    single {
        HomePageRepository(
            get(),
            get(qualifier = named("MEN")),
            get(qualifier = named("WOMEN")),
            get(qualifier = named("KIDS"))
        )
    }
    single { UserRepository(get(), get(), get(), get()) }
    single { ProductTaskCollection() }
    single { ListingRepo(get()) }
}

/**
 * Uses the application context so the preferences are not tied to any activity. The single in the
 * module calls it once.
 */
fun getSharedPreferences(application: Application): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
