/*
 * Builds a Basic-auth Retrofit client for environmentHelper.apiUrl with fixed timeouts, then
 * offers two point lookups over it. Both lookups go through defaultThreads, which moves the call
 * onto the io scheduler. It maps host-lookup and network failures to a NETWORK AzaApiError and
 * socket timeouts to a TIMEOUT one. The client is built once in init, so credentials and the base
 * URL are read only when the object is constructed.
 */
package com.zenvalix.services.pocztapolska

import android.accounts.NetworkErrorException
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.PocztaPolskaPointsResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.UpsPointsList
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.BasicAuthInterceptor
import com.zenvalix.services.ErrorType
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class PocztaApiConnection(private val environmentHelper: EnvironmentHelper) {

    /**
     * Assigned once in init; every lookup method calls through it.
     */
    var retrofit: PocztaRetrofitInterface

    init {

        val httpLoggingInterceptor = HttpLoggingInterceptor {
            Timber.tag("OkHttp").d(it)
        }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Connecting or writing for more than 10 seconds, or waiting over 15 seconds for a read,
        // raises SocketTimeoutException, which defaultThreads reports as TIMEOUT.
        val client = OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(BasicAuthInterceptor(environmentHelper.apiUserName, environmentHelper.apiPassword))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build()

        val gson = GsonBuilder()
                .setLenient()
                .create()

        retrofit = Retrofit
                .Builder()
                .baseUrl(environmentHelper.apiUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
                .create(PocztaRetrofitInterface::class.java)
    }

    /**
     * Searches within distance 4 and returns at most 1000 results in pl_PL. isCod true sends
     * is_cod=1 and false sends is_cod=0.
     */
    fun getPocztaPolskaPoints(x: Double, y: Double, isCod: Boolean = false): Single<PocztaPolskaPointsResponse> {
        return defaultThreads(
            retrofit.getPocztaPolskaPoints(
                x = x,
                y = y,
                distance = 4L,
                limit = 1000,
                locale = "pl_PL",
                cod = if (isCod) 1 else 0
            )
        )
    }

    fun getUpsPoints(url: String): Single<UpsPointsList> {
        return defaultThreads(retrofit.getUpsPoints(url = url))
    }

    /**
     * Limited to ResponseModelBase results so both lookups share one threading and error-mapping
     * path.
     */
    private fun <T : ResponseModelBase> defaultThreads(source: Single<T>): Single<T> {
        return source
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext {
                // Same mapping as InPostApiConnection: lookup and network errors become NETWORK,
                // socket timeouts become TIMEOUT, and anything else passes through.
                when (it) {
                    is UnknownHostException, is NetworkErrorException -> {
                        Single.error(AzaApiError(ErrorType.NETWORK))
                    }
                    is SocketTimeoutException -> {
                        Single.error(AzaApiError(ErrorType.TIMEOUT))
                    }
                    else -> Single.error(it)
                }
            }
    }
}
