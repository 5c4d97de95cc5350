/*
 * Ends a failed return placement by hiding loading and showing the server's messages from
 * p1.error, with 5000 passed to withDuration.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.returns.PlaceResponse
import com.zenvalix.utils.ErrorMessageBuilder

class PlaceReturnError (private val shipment: ReturnSelectShipment) : Function1<AzaResponse.Error<PlaceResponse>, Unit> {
    override operator fun invoke(p1: AzaResponse.Error<PlaceResponse>) {
        shipment.callback?.hideLoading()
        ErrorMessageBuilder.withBaseResponseList(p1.error.messages).withDuration(5000).show(shipment.requireView())
    }
}
