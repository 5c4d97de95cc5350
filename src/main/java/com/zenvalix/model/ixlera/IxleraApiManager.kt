/*
 * Talks to a recommendation service through two Retrofit clients that share one logging OkHttp
 * client and one lenient Gson. One client serves the login and refresh endpoints, and the other
 * serves the recommendation endpoints. Each public call first runs authorize(), which logs in with
 * the API key when no token is held, or refreshes the held token otherwise, and stores the new
 * token. The request that follows reads that stored token. init(context) has to run before the
 * first login so that the login body carries the key.
 */
package com.zenvalix.model.ixlera

import android.content.Context
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.ixlera.model.IxleraAuth
import com.zenvalix.model.ixlera.model.IxleraAuthResponse
import com.zenvalix.model.ixlera.model.IxleraProduct
import com.zenvalix.model.ixlera.model.IxleraResponse
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

class IxleraApiManager {

    /**
     * Both fields are built from the same interface against different base URLs, so any endpoint
     * could be called on either; here only login and refresh go through authIxlera.
     */
    private val authIxlera: IxleraRetrofitInterface
    private val ixleraApiRetrofitInterface: IxleraRetrofitInterface

    /**
     * Each field holds the X-Correlation-Id header of the latest response for its campaign and is
     * overwritten on every call, becoming null when the header is absent.
     */
    private var correlationIdForRecommendation: String? = null
    private var correlationIdForBestSellers: String? = null

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
            Timber.tag("IxleraApi").v(message)
        }
        // BODY writes the headers and bodies of every request and response to Timber at verbose
        // level under the IxleraApi tag.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // The shared client applies these timeouts to both base URLs: 10 s to connect, 10 s to
        // write and 15 s to read.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        // Lenient parsing lets Gson accept some non-standard JSON that strict mode would reject.
        val gson = GsonBuilder()
                .setLenient()
                .create()
        val retrofitAuth = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .baseUrl(Application.instance.getString(R.string.ixlera_api_url))
                .build()
        val retrofitIxlera = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .baseUrl(Application.instance.getString(R.string.ixlera_ai_api_url))
                .build()
        authIxlera = retrofitAuth.create(IxleraRetrofitInterface::class.java)
        ixleraApiRetrofitInterface = retrofitIxlera.create(IxleraRetrofitInterface::class.java)
    }

    /**
     * apiKey stays null until init(context) fills it from a string resource.
     */
    private val authBody = IxleraAuth()

    // Stored with the "Bearer " prefix so it can be sent as the Authorization header directly
    private var token: String? = null
        set(value) {
            // A null value clears the token, so the next authorization logs in again.
            field = value?.let { "Bearer $it" }
        }

    fun init(context: Context) {
        authBody.apiKey = context.getString(R.string.ixlera_api_key)
    }

    private fun authorize(): Single<IxleraAuthResponse> {
        // defer reads token at subscription time rather than when authorize() is called, so each
        // subscription picks login or refresh from the current state.
        return Single.defer {
            if (token != null) {
                refreshToken()
            } else {
                authIxlera.authorize(authBody)
            }
        }
                .doOnSuccess {
                    // A failed refresh yields an empty response whose null token clears the
                    // stored one, so the next authorization logs in again.
                    token = it.token
                }
                .subscribeOn(Schedulers.io())
    }

    private fun refreshToken(): Single<IxleraAuthResponse> {
        // The stored value already carries the "Bearer " prefix, so it is sent unchanged as the
        // Authorization header.
        return authIxlera.refreshToken(token!!)
                .onErrorReturn {
                    IxleraAuthResponse()
                }
    }

    /**
     * authorize() stores the token in doOnSuccess before flatMap runs, so token here is the
     * freshly stored one. Any error, whether from auth or from the lookup, becomes an empty
     * IxleraResponse instead of reaching the subscriber.
     */
    fun getSimilarProducts(productCode: String): Single<IxleraResponse> {
        return authorize()
                .flatMap {
                    ixleraApiRetrofitInterface.getSimilarProducts(
                            token!!,
                            productCode)
                }
                .subscribeOn(Schedulers.io())
                .doOnError { }
                .onErrorReturn {
                    IxleraResponse()
                }
    }

    fun getSimilarProductsForSize(productCode: String, size: String): Single<IxleraResponse> {
        return authorize()
                .flatMap {
                    // This is the same call as getSimilarProducts, and the interface adds
                    // sizeFilterIncluded=custom by default.
                    ixleraApiRetrofitInterface.getSimilarProductBySize(
                            token!!,
                            productCode,
                            size)
                }
                .subscribeOn(Schedulers.io())
                .doOnError { }
                .onErrorReturn {
                    IxleraResponse()
                }
    }

    /**
     * Unlike the similar-product calls, errors here reach the subscriber. For example, header
     * "abc" with three products returns all three, each with correlationId "abc". A null body or
     * product list returns an empty list, but the header is still stored.
     */
    fun getRecommendations(clientUUID: String): Single<List<IxleraProduct>> {
        return authorize()
                .flatMap {
                    // The campaign id is what separates this call from getBestSellers, since both
                    // hit the same endpoint.
                    ixleraApiRetrofitInterface.getRecommendations(token!!,
                            SunriseManager.getRecommendationsCampaignId(),
                            clientUUID)
                }
                .subscribeOn(Schedulers.io())
                .map { resp ->
                    correlationIdForRecommendation = resp.headers()["X-Correlation-Id"]
                    resp.body()?.products?.forEach { it.correlationId = correlationIdForRecommendation }
                    return@map resp.body()?.products ?: emptyList()
                }
    }

    fun getBestSellers(clientUUID: String): Single<List<IxleraProduct>> {
        return authorize()
                .flatMap {
                    ixleraApiRetrofitInterface.getBestSellers(token!!,
                            SunriseManager.getBestsellersCampaignId(),
                            clientUUID)
                }
                .subscribeOn(Schedulers.io())
                .map { resp ->
                    correlationIdForBestSellers = resp.headers()["X-Correlation-Id"]
                    // This keeps its own correlation field, so best-seller and recommendation ids
                    // don't overwrite each other.
                    resp.body()?.products?.forEach { it.correlationId = correlationIdForBestSellers }
                    return@map resp.body()?.products ?: emptyList()
                }
    }
}
