/*
 * Declares the single POST call that sends a NovaPoshtaRequest body to the settlement search and
 * decodes a NovaposhtaCityResponse.
 */
package com.zenvalix.services.ua

import com.zenvalix.model.uaExtras.NovaPoshtaRequest
import com.zenvalix.model.uaExtras.NovaposhtaCityResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface UANovaPoshta {
    @POST("Address/searchSettlements/")
    fun search(@Body body: NovaPoshtaRequest): Single<NovaposhtaCityResponse>
}
