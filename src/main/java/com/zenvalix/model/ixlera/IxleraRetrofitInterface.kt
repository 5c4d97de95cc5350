/*
 * Declares the service's HTTP endpoints for Retrofit, each returning an RxJava Single. There are
 * two auth calls and four recommendation calls, and every call sends Api-Version 4.4. The two
 * similar-product calls share one path, as do the two campaign calls. The campaign calls wrap
 * their result in Response so callers can read headers such as X-Correlation-Id.
 */
package com.zenvalix.model.ixlera

import com.zenvalix.model.ixlera.model.IxleraAuth
import com.zenvalix.model.ixlera.model.IxleraAuthResponse
import com.zenvalix.model.ixlera.model.IxleraResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IxleraRetrofitInterface {

    @Headers("Accept: application/json",
            "Content-Type: application/json",
            "Api-Version: 4.4")
    @POST("v4/auth/login/profile")
    fun authorize(@Body body: IxleraAuth): Single<IxleraAuthResponse>

    @Headers("Accept: application/json",
            "Content-Type: application/json",
            "Api-Version: 4.4")
    /**
     * The caller supplies the whole Authorization value, including any scheme prefix.
     */
    @GET(value = "v4/auth/refresh/profile")
    fun refreshToken(@Header("Authorization") auth: String): Single<IxleraAuthResponse>

    @Headers("Accept: application/json; text/plain", "Content-Type: application/json", "Api-Version: 4.4")
    @GET("recommendations/v2/recommend/items/{productId}/similar/visual")
    fun getSimilarProducts(
            @Header("Authorization") auth: String,
            @Path("productId") productId: String): Single<IxleraResponse>

    /**
     * This uses the same path as getSimilarProducts and adds two query parameters. Kotlin callers
     * that omit sizeFilterIncluded send "custom".
     */
    @Headers("Accept: application/json; text/plain", "Content-Type: application/json", "Api-Version: 4.4")
    @GET("recommendations/v2/recommend/items/{productId}/similar/visual")
    fun getSimilarProductBySize(
            @Header("Authorization") auth: String,
            @Path("productId") productId: String,
            @Query("sizeCustomIncluded") size: String,
            @Query("sizeFilterIncluded") sizeFilterIncluded: String = "custom"): Single<IxleraResponse>

    /**
     * With Response<T>, Retrofit delivers a non-2xx status as a success with a null body rather
     * than as an error.
     */
    @Headers("Accept: application/json; text/plain", "Content-Type: application/json", "Api-Version: 4.4")
    @GET("recommendations/v2/recommend/campaigns/{campaignId}")
    fun getRecommendations(
            @Header("Authorization") auth: String,
            @Path("campaignId") id: String,
            @Query("clientUUID") clientUUID: String): Single<Response<IxleraResponse>>

    /**
     * The path and parameters are identical to getRecommendations, so only the campaign id passed
     * in changes the result.
     */
    @Headers("Accept: application/json; text/plain", "Content-Type: application/json", "Api-Version: 4.4")
    @GET("recommendations/v2/recommend/campaigns/{campaignId}")
    fun getBestSellers(
            @Header("Authorization") auth: String,
            @Path("campaignId") id: String,
            @Query("clientUUID") clientUUID: String): Single<Response<IxleraResponse>>
}
