package com.zenvalix.fragment.returns

import com.zenvalix.R
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.utils.ErrorMessageBuilder

/**
 * Only clears the pending code, hides loading and shows the error; the image list is left
 * untouched.
 */
class DeletePhotoError(private val shipment: ReturnSelectShipment) : Function1<AzaResponse.Error<ResponseModelBase>, Unit> {
    override operator fun invoke(p1: AzaResponse.Error<ResponseModelBase>) {
        shipment.selectedProductCode = ""
        shipment.callback?.hideLoading()
        ErrorMessageBuilder.withStringRes(R.string.error_email).show(shipment.requireView())
    }
}
