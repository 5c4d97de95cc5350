/*
 * Wraps UANovaPoshta in a Retrofit client built once in init. It uses a base URL from string
 * resources and JSON headers but, unlike the other clients in this package, no Basic credentials.
 * search turns a phrase into a request body and yields the list of settlement results.
 */
package com.zenvalix.services.ua

import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.uaExtras.NovaPoshtaRequest
import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class UANovaPoshtaApi(private val environmentHelper: EnvironmentHelper) {

    private val apiInterface: UANovaPoshta

    init {
        // This is added after the logging interceptor, so the logged request shows none of these
        // headers.
        val httpLogger = Interceptor {
            val builder = it.request().newBuilder().apply {
                addHeader("Accept", "application/json")
                addHeader("Content-Type", "application/json")
            }
            it.proceed(builder.build())

        }

        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }
                    .setLevel(HttpLoggingInterceptor.Level.BODY))
            addInterceptor(httpLogger)
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
        }.build()

        val gson = GsonBuilder().setLenient().create()

        val retrofit = Retrofit.Builder()
                .baseUrl(Application.instance.getString(R.string.nova_poshta_address))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .build()

        apiInterface = retrofit.create(UANovaPoshta::class.java)

    }

    /**
     * The phrase is wrapped in a NovaPoshtaRequest, and a null data field maps to an empty list.
     * subscribeOn applies to the whole chain even though it comes before map.
     */
    fun search(phrase: String) = apiInterface.search(NovaPoshtaRequest(phrase))
        .subscribeOn(Schedulers.io())
        .map { it.data ?: emptyList() }

}
