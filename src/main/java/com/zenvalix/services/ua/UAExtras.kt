/*
 * Describes the address-lookup endpoints that UAExtrasApi calls: city, street and postcode
 * searches plus two pickup-point listings, all decoded into NovaposhtaPointsResponse. Retrofit
 * omits optional String filters that are left null from the query.
 */
package com.zenvalix.services.ua

import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface UAExtras {

    @GET("cities")
    fun searchCities(@Query("filter[description]") phrase: String,
                     @Query("filter[idRef]") refId: String? = null): Single<NovaposhtaPointsResponse>

    @GET("cities-for-pickup-points")
    fun searchCitiesV2(@Query("filter[description]") phrase: String,
                     @Query("filter[idRef]") refId: String? = null): Single<NovaposhtaPointsResponse>

    @GET("streets")
    fun searchStreets(@Query("filter[description]") phrase: String,
                      @Query("filter[idCity]") idRef: String? = null): Single<NovaposhtaPointsResponse>

    /**
     * The limit defaults to 100 unless the caller passes one.
     */
    @GET("postcodes")
    fun searchPostcodes(@Query( "limit") limit: Int = 100,
                        @Query("filter[idRef]") idRef: String? = null,
                       @Query("filter[zipCode]") phrase: String? = null): Single<NovaposhtaPointsResponse>

    /**
     * source lists the fields to return, and divisionType defaults to 3. getNovaPoshtaPoints
     * queries the same path filtered by city, with a default of 5 instead.
     */
    @GET("pickup-points")
    fun getMeestPoints(@Query( "limit") limit: Int = 100,
                       @Query("source") source: String = "idRef,divisionType,latitude,longitude,description,house,idCity,idDistrict,workingHours,cardPayType,cashPayType,active",
                       @Query("filter[divisionType]") divisionType: Int = 3): Single<NovaposhtaPointsResponse>

    @GET("pickup-points")
    fun getNovaPoshtaPoints(
            @Query("filter[idCity]") cityId: String,
            @Query("filter[divisionType]") divisionType: Int = 5
    ): Single<NovaposhtaPointsResponse>
}
