/*
 * Contract for fetching points near a latitude and longitude, implemented by InPostApiConnection.
 */
package com.zenvalix.services.inpost

import com.zenvalix.model.inpostApi.InpostResponse
import io.reactivex.rxjava3.core.Single

interface InPostApiConnectionInterface {
    fun getPoints(lat: Double, lng: Double): Single<InpostResponse>
}
