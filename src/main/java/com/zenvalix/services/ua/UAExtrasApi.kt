/*
 * Builds one Retrofit client for the address-lookup service configured in resources and exposes
 * wrappers over the UAExtras calls. Every request passes through three interceptors: logging, a
 * header step that adds a bearer token when the user is logged in, and Basic credentials from
 * EnvironmentHelper. The search wrappers subscribe on the IO scheduler. The two pickup-point
 * wrappers apply no scheduler, so the request runs wherever the caller subscribes.
 */
package com.zenvalix.services.ua

import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.BasicAuthInterceptor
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

class UAExtrasApi(val storeUrl: String,
                  private val preferenceRepository: PreferenceRepository,
                  private val environmentHelper: EnvironmentHelper) {

    private val apiInterface: UAExtras

    init {
        // Login state and token are read on each request, so a sign-in or sign-out after
        // construction takes effect without rebuilding the client.
        val httpLogger = Interceptor {
            val builder = it.request().newBuilder().apply {
                addHeader("Accept", "application/json")
                addHeader("Content-Type", "application/json")
                if (preferenceRepository.isUserLoggedIn())
                    addHeader("X-Auth-Token", "Bearer ${preferenceRepository.getToken()}")
            }
            it.proceed(builder.build())

        }

        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }
                    .setLevel(HttpLoggingInterceptor.Level.BODY))
            addInterceptor(httpLogger)
            addInterceptor(BasicAuthInterceptor(environmentHelper.apiUserName, environmentHelper.apiPassword))
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
        }.build()

        val gson = GsonBuilder().setLenient().create()

        // Application.instance must already be set when this class is constructed, because the
        // base URL is read from its string resources.
        val retrofit = Retrofit.Builder()
                .baseUrl(Application.instance.getString(R.string.ua_extras_address))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .build()

        apiInterface = retrofit.create(UAExtras::class.java)

    }

    fun serachCities(phrase: String, idRef: String? = null) = apiInterface.searchCities(phrase, idRef)
            .subscribeOn(Schedulers.io())

    fun serachCitiesV2(phrase: String, idRef: String? = null) = apiInterface.searchCitiesV2(phrase, idRef)
        .subscribeOn(Schedulers.io())

    fun searchStreets(phrase: String, idRef: String? = null) = apiInterface.searchStreets(phrase, idRef)
            .subscribeOn(Schedulers.io())

    /**
     * Named arguments map refId to filter[idRef] and phrase to filter[zipCode], which leaves limit
     * at its default of 100.
     */
    fun searchPostCodes(phrase: String, refId: String? = null) = apiInterface.searchPostcodes(idRef = refId, phrase = phrase)
            .subscribeOn(Schedulers.io())

    fun getMestPoints() = apiInterface.getMeestPoints()

    /**
     * isMest chooses the division type: true sends 3, the same value getMestPoints uses by
     * default, and false sends 5.
     */
    fun getNovaPoshtaPoints(cityId: String, isMest: Boolean = false) =
            apiInterface.getNovaPoshtaPoints(cityId, if (isMest) 3 else 5)

}
