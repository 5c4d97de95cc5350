/*
 * Routes the result of a photo-delete request: invoke passes the response to onSuccess with a
 * DeletePhotoSuccess and to onError with a DeletePhotoError, each built from the same shipment,
 * product and URL.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.returns.ReturnItem

class DeletePhotoCallback(private val shipment: ReturnSelectShipment,
                                   private val product: ReturnItem?,
                                   private val photoUrl: String) : Function1<AzaResponse<ResponseModelBase>, Unit> {
    override operator fun invoke(p1: AzaResponse<ResponseModelBase>) {
        p1.onSuccess(DeletePhotoSuccess(shipment, product, photoUrl))
        p1.onError(DeletePhotoError(shipment))
    }
}
