/*
 * Retrofit declaration of GET points. Callers that omit status send status=Operating along with
 * per_page and relative_point.
 */
package com.zenvalix.services.inpost

import com.zenvalix.model.inpostApi.InpostResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface InPostApiRetrofitInterface {

    @GET("points")
    fun getPoints(
        @Query("per_page") per_page: Int,
        @Query("relative_point") relative_point: String,
        @Query("status") status: String = "Operating"
    ): Single<InpostResponse>
}
