/*
 * Reads the device's Settings.Secure ANDROID_ID through the application's content resolver.
 */
package com.zenvalix.manager

import android.app.Application
import android.provider.Settings

class AppIdProvider(private val application: Application) {

    fun getAndroidId(): String = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
}
