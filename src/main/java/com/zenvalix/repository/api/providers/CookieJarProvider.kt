/*
 * Holds one java.net CookieManager that accepts all cookies, and exposes it both as an OkHttp
 * cookie jar and as the process-wide default handler. Cookies can be loaded into its store ahead
 * of time.
 */
package com.zenvalix.repository.api.providers

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI

import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar

class CookieJarProvider {
  private val cookieManager = CookieManager()

  fun get(): CookieJar {
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    // Replaces the JVM-wide default cookie handler on every call.
    CookieHandler.setDefault(cookieManager)
    return JavaNetCookieJar(cookieManager)
  }

  /**
   * URI.create throws IllegalArgumentException for a malformed address.
   */
  fun bindWithCookie(cookie: HttpCookie, apiAddress: String) = cookieManager.cookieStore.add(URI.create(apiAddress), cookie)
}
