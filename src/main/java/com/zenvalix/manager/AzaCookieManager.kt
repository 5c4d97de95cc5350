/*
 * Keeps a cookie list in memory and mirrors it to PreferenceRepository as JSON, using Gson with
 * HttpCookieArrayAdapter registered for the list type. Construction loads stored cookies; each
 * update saves at once, and reads reload from storage while the cached value is null.
 */
package com.zenvalix.manager

import com.zenvalix.repository.PreferenceRepository
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.net.HttpCookie

class AzaCookieManager(private val preferenceRepository: PreferenceRepository) {

    private var cakePhpValue: List<HttpCookie>? = null
    private val listType = object : TypeToken<List<HttpCookie>>() {}.type
    /**
     * The adapter is bound to listType, so both fromJson and toJson must pass that same type for
     * it to be used.
     */
    private val gson = GsonBuilder().registerTypeAdapter(listType, HttpCookieArrayAdapter()).create()

    init {
        loadCookies()
    }

    fun updateCakePhpValue(cakePhpValue: List<HttpCookie>?) {
        this.cakePhpValue = cakePhpValue
        saveCookies()
    }

    fun getCookie(): List<HttpCookie>? {
        if (cakePhpValue == null) {
            loadCookies()
        }
        return cakePhpValue
    }

    private fun loadCookies() {
        preferenceRepository.lastCookies()?.let {
            // Unparseable stored JSON becomes an empty list rather than null, so later getCookie
            // calls stop reloading; a missing stored value leaves null and keeps them reloading.
            cakePhpValue = try {
                gson.fromJson<List<HttpCookie>>(it, listType)
            } catch (ex: Exception) {
                emptyList()
            }
        }
    }

    private fun saveCookies() {
        preferenceRepository.saveCookie(gson.toJson(cakePhpValue, listType))
    }
}
