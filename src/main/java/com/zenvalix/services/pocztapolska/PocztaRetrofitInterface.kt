/*
 * Retrofit declarations for the points search under apiUrl and for a UPS points list fetched from
 * a caller-supplied URL.
 */
package com.zenvalix.services.pocztapolska

import com.zenvalix.model.azaApi.PocztaPolskaPointsResponse
import com.zenvalix.model.azaApi.UpsPointsList
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PocztaRetrofitInterface {

    /**
     * The defaults let callers send only x and y. is_cod is sent as 0 or 1, not as a boolean.
     */
    @GET("search/search-poczta-polska")
    fun getPocztaPolskaPoints(
        @Query("x") x: Double,
        @Query("y") y: Double,
        @Query("distance") distance: Long = 4,
        @Query("limit") limit: Int = 1000,
        @Query("locale") locale: String = "pl_PL",
        @Query("is_cod") cod: Int = 0
    ): Single<PocztaPolskaPointsResponse>

    @GET
    fun getUpsPoints(@Url url: String): Single<UpsPointsList>
}
