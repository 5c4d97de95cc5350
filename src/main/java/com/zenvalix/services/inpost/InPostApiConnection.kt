/*
 * Builds a Retrofit client for the points API at environmentHelper.shippingApiUrl and offers one
 * lookup of points near a coordinate. The init block builds the OkHttp stack, the lenient Gson
 * converter and the RxJava3 adapter once, so every getPoints call reuses the same client.
 * getPoints runs on the io scheduler and turns lookup and timeout failures into AzaApiError
 * values.
 */
package com.zenvalix.services.inpost

import android.accounts.NetworkErrorException
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.inpostApi.InpostResponse
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.ErrorType
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class InPostApiConnection(private val environmentHelper: EnvironmentHelper) : InPostApiConnectionInterface {

    private val inPostApiRetrofitInterface: InPostApiRetrofitInterface

    init {
        // Adds JSON Accept and Content-Type headers to every outgoing request before passing it
        // on.
        val interceptor = Interceptor {
            val request = it
                    .request()
                    .newBuilder()
            request
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")
            it.proceed(request.build())
        }

        // Logs full request and response bodies through Timber under the OkHttp tag.
        val httpLoggingInterceptor =     HttpLoggingInterceptor { message: String? -> Timber.tag("OkHttp").d(message) }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Interceptors run in the order they are added, so the logger sees the request after the
        // JSON headers are added.
        val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()


        // Lenient parsing accepts slightly malformed JSON instead of failing the Single.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        inPostApiRetrofitInterface = Retrofit.Builder()
                .baseUrl(environmentHelper.shippingApiUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
                .create(InPostApiRetrofitInterface::class.java)
    }

    /**
     * Asks for 30 points near the coordinate, sent as "lat,lng"; for example, 52.23 and 21.01
     * become relative_point=52.23,21.01. The status filter falls back to its declared default.
     */
    override fun getPoints(lat: Double, lng: Double): Single<InpostResponse> =
            inPostApiRetrofitInterface.getPoints(30, "$lat,$lng")
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext {
                        // UnknownHostException and NetworkErrorException become NETWORK,
                        // SocketTimeoutException becomes TIMEOUT, and any other error is rethrown
                        // unchanged.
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
