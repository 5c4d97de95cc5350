/*
 * On a placed return, moves the callback to the summary step with the returned return id and
 * token; loading is not hidden here.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.returns.PlaceResponse

class PlaceReturnSuccess(private val shipment: ReturnSelectShipment) : Function1<AzaResponse.Success<PlaceResponse>, Unit> {
    override operator fun invoke(p1: AzaResponse.Success<PlaceResponse>) {
        shipment.callback?.setSummaryStep(p1.response.data.orderReturnId, p1.response.data.token)
    }
}
