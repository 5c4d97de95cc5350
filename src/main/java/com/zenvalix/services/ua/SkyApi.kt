/*
 * Builds a Retrofit client for the shipping service, whose host comes from storeUrl, and wraps the
 * two ISkyApi calls with the current language query and the IO scheduler. The client, Gson
 * instance and interface are created once in init and reused by every call, so the environment
 * values are read only at construction.
 */
package com.zenvalix.services.ua

import android.content.Context

import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.services.BasicAuthInterceptor
import com.zenvalix.util.LanguageHelper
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

class SkyApi(val storeUrl: String,
             private val environmentHelper: EnvironmentHelper,
             private val languageHelper: LanguageHelper) {

    private val apiInterface: ISkyApi

    init {
        // This runs after the logging interceptor, so the headers added here and the Basic
        // credentials added next do not appear in the logged request.
        val httpLogger = Interceptor {
            val builder = it.request().newBuilder().apply {
                addHeader("Accept", "application/json")
                addHeader("Content-Type", "application/json")
            }
            it.proceed(builder.build())

        }
        val logging = HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(logging)
            addInterceptor(httpLogger)
            addInterceptor(BasicAuthInterceptor(environmentHelper.apiUserName, environmentHelper.apiPassword))
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
        }.build()

        // Lenient parsing accepts slightly malformed JSON instead of failing the Single.
        val gson = GsonBuilder().setLenient().create()

        // The {{replace}} placeholder in shippingApiUrl is swapped for storeUrl. Retrofit rejects
        // a base URL whose path does not end in a slash, so the result must keep one.
        val retrofit = Retrofit.Builder()
                .baseUrl(environmentHelper.shippingApiUrl.replace("{{replace}}", storeUrl))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .build()

        apiInterface = retrofit.create(ISkyApi::class.java)

    }

    /**
     * A response with null items becomes an empty ArrayList, so subscribers always receive a list.
     */
    fun searchCity(phrase: String, context: Context, serviceId: String) = apiInterface.searchCity(phrase,
        serviceId, languageHelper.getCurrentLanguageQuery(context))
            .map { it.items ?: arrayListOf()}
            .subscribeOn(Schedulers.io())

    fun search(city: String,
               phrase: String?,
               context: Context,
               serviceId: String) = apiInterface.search(city, phrase,
            serviceId, languageHelper.getCurrentLanguageQuery(context))
            .subscribeOn(Schedulers.io())


}
