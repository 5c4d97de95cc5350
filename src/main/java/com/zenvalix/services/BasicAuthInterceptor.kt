/*
 * OkHttp interceptor that sets one Basic Authorization header, built once from the given user and
 * password, on every request it sees.
 */
package com.zenvalix.services

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(user: String, password: String) : Interceptor {

    private val credentials = Credentials.basic(user, password)

    /**
     * header() replaces any Authorization value the request already has rather than adding a
     * second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
}
