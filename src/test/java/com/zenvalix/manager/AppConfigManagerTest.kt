/*
 * Checks AppConfigManager.checkNewAppVersion against configs parsed from JSON. With the manifest's
 * versionCode 510, only a forced 511 asks for an update. An unforced 511, a forced 510 and a null
 * config do not.
 */
package com.zenvalix.manager

import com.zenvalix.AppTest
import com.google.gson.Gson
import com.zenvalix.model.azaApi.config.Config
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppConfigManagerTest : AppTest() {

	/**
	 * Builds a real Config through Gson from the two JSON fields the check reads.
	 */
	private fun config(version: Int, force: Boolean) = Gson().fromJson(
		"""{"application_force_update":$force,"android_application_version":$version}""", Config::class.java)

	@Test
	fun onlyANewerForcedVersionAsksForAnUpdate() {
		val context = RuntimeEnvironment.getApplication()
		val manager = AppConfigManager.instance
		// the manifest's versionCode is 510
		assertTrue(manager.checkNewAppVersion(config(511, true), context))
		assertFalse(manager.checkNewAppVersion(config(511, false), context))
		assertFalse(manager.checkNewAppVersion(config(510, true), context))
		assertFalse(manager.checkNewAppVersion(null, context))
	}
}
