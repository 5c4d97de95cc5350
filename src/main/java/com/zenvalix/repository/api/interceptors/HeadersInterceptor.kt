/*
 * Rebuilds each outgoing request with JSON content headers, a version code, the language and an ID
 * from the sunrise manager. It adds a bearer token header only when a stored token exists and has
 * not expired. It then passes the rebuilt request down the chain.
 */
package com.zenvalix.repository.api.interceptors

import com.zenvalix.manager.LanguageManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.repository.PrefsRepo

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(private val languageManager: LanguageManager,
                         private val sunriseManager: SunriseManager,
                         private val prefsRepo: PrefsRepo) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // addHeader appends rather than replaces, so any headers already on the request stay alongside
    // these.
    val requestBuilder = chain.request().newBuilder()

    requestBuilder.addHeader("Accept", "application/json")
        .addHeader("Content-Type", "application/json")
        .addHeader("AndroidVersionCode", "510")
        .addHeader("Accept-Language", languageManager.languageHeaderValue)
        .addHeader("snrs-uuid", sunriseManager.getID())

    val userTToken = prefsRepo.getToken().userToken
    // Only when the expiry time is later than the current time, in milliseconds, is the token
    // header added.
    if (userTToken != null && prefsRepo.getToken().expires > System.currentTimeMillis())
      // Interpolates the user token string.
      requestBuilder.addHeader("X-Auth-Token", "Bearer $userTToken")

    // The token is checked on every request, so a token that expires stops being sent from the
    // next call onward.
    return chain.proceed(requestBuilder.build())
  }

}
