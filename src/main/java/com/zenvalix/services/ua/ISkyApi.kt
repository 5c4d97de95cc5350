/*
 * Declares the two GET endpoints that SkyApi binds through Retrofit: a pickup-point lookup within
 * a city and a city-name search, each with a locale query.
 */
package com.zenvalix.services.ua

import com.zenvalix.model.uaExtras.CitiesResponse
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ISkyApi {

    /**
     * A null filter drops filter[address] from the query, because Retrofit omits null query
     * values.
     */
    @GET("locate")
    fun search(
        @Query("filter[city]") city: String,
        @Query("filter[address]") filter: String?,
        @Query("filter[serviceId]") serviceId: String = "000000001",
        @Query("locale") locale: String,
        ): Single<NovaposhtaPointsResponse>

    @GET("cities")
    fun searchCity(
        @Query("city") city: String,
        @Query("filter[serviceId]") serviceId: String = "000000001",
        @Query("locale") locale: String,
        ): Single<CitiesResponse>

}
