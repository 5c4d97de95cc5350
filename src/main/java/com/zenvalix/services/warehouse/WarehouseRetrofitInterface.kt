/*
 * Three tracking requests to the same root path, told apart only by the type query value (1, 3 or
 * 5) and by which product fields each one sends.
 */
package com.zenvalix.services.warehouse

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WarehouseRetrofitInterface {

    /**
     * Only this call takes the current page from the caller; the other two default it to NAME_S.
     * Query keys differ from parameter names: ean is sent as ope and originalPrice as actualPrice.
     */
    @GET("/")
    fun listingProductUpdate(
        @Query("currentpage") link: String,
        @Query("position") position: Int,
        @Query("page") page: Int,
        @Query("uid") uid: String?,
        @Query("ope") ean: String?,
        @Query("deviceID") deviceID: String,
        @Query("actualPrice") originalPrice: Float,
        @Query("type") type: Int = 1,
        @Query("referrer") referrer: String = NAME,
        @Query("hostname") hostname: String = NAME,
    ): Call<ResponseBody>

    /**
     * Adds size; Retrofit leaves a null size, uid or ope out of the query string.
     */
    @GET("/")
    fun productAddToCart(
        @Query("position") position: Int,
        @Query("page") page: Int,
        @Query("size") size: String?,
        @Query("uid") uid: String?,
        @Query("ope") ean: String?,
        @Query("deviceID") deviceID: String,
        @Query("actualPrice") originalPrice: Float,
        @Query("type") type: Int = 3,
        @Query("currentpage") link: String = NAME_S,
        @Query("referrer") referrer: String = NAME,
        @Query("hostname") hostname: String = NAME,
    ): Call<ResponseBody>

    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @GET("/")
    fun productSeen(
        @Query("position") position: Int,
        @Query("page") page: Int,
        @Query("uid") uid: String?,
        @Query("ope") ean: String?,
        @Query("deviceID") deviceID: String,
        @Query("actualPrice") originalPrice: Float,
        @Query("type") type: Int = 5,
        @Query("currentpage") link: String = NAME_S,
        @Query("referrer") referrer: String = NAME,
        @Query("hostname") hostname: String = NAME,
    ): Call<ResponseBody>

}
