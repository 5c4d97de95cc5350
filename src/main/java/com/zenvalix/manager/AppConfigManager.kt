/*
 * Decides whether a remote config forces an app update by comparing its announced version with the
 * installed version code. The private constructor leaves the companion's instance as the only
 * object.
 */
package com.zenvalix.manager

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.zenvalix.model.azaApi.config.Config

import timber.log.Timber

class AppConfigManager private constructor() {

    /**
     * Returns the config's force update flag when the config announces
     * an application version newer than the installed one, false otherwise.
     */
    fun checkNewAppVersion(config: Config?, context: Context): Boolean {
        if (config == null) {
            return false
        }
        var packageInfo: PackageInfo?
        try {
            // Looks up this app's own package with no extra flags, only to read its version code.
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            packageInfo = null
        }
        // A failed lookup leaves packageInfo null and falls through to false. Example: announced
        // 120 against installed 118 returns applicationForceUpdate, while 118 against 118 returns
        // false because the check is strictly greater.
        if (packageInfo != null) {
            val current = packageInfo.versionCode
            if (config.shopApplicationVersion > current) {
                return config.applicationForceUpdate
            }
        }
        return false
    }

    companion object {
        val instance = AppConfigManager()
    }
}
