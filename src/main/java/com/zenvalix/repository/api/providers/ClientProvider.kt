/*
 * Builds an OkHttpClient. It first loads cookies from the cookie manager into the jar's store for
 * the API URL. It then sets a disk cache in the app cache directory, the cookie jar, the given
 * interceptors in order, the network interceptor, a basic-auth interceptor using environment
 * credentials, and timeouts. Each call to get builds a new client and a new Cache over the same
 * directory.
 */
package com.zenvalix.repository.api.providers

import android.content.Context

import com.zenvalix.manager.AzaCookieManager
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.services.BasicAuthInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ClientProvider(
  val applicationContext: Context,
  private val environmentHelper: EnvironmentHelper,
  private val cookieJarProvider: CookieJarProvider,
  private val cookieManager: AzaCookieManager,
  private val networkInterceptor: Interceptor,
  private vararg val interceptors: Interceptor) {
  private val cacheSize: Long =  5 * 1024 * 1024 // 5 MB

  fun get(): OkHttpClient {
    // Cookies are bound before cookieJarProvider.get() is called so they are already in the store
    // the jar wraps; a null list skips this step.
    val cookies = cookieManager.getCookie()
    if (cookies != null) {
      for (cookie in cookies)
        cookieJarProvider.bindWithCookie(cookie, environmentHelper.apiUrl)
    }
    val okHttpClientBuilder = OkHttpClient.Builder()
      .cache(Cache(applicationContext.cacheDir, cacheSize))
      .cookieJar(cookieJarProvider.get())

    // Application interceptors run in the order they are added, so the supplied ones run before
    // the basic-auth interceptor added below.
    for (interceptor in interceptors)
      okHttpClientBuilder.addInterceptor(interceptor)

    return okHttpClientBuilder
      .addNetworkInterceptor(networkInterceptor)
      .addInterceptor(BasicAuthInterceptor(environmentHelper.apiUserName, environmentHelper.apiPassword))
      .connectTimeout(10, TimeUnit.SECONDS)
      .writeTimeout(10, TimeUnit.SECONDS)
      .readTimeout(15, TimeUnit.SECONDS)
      .build()
  }
}
