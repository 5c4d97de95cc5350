/*
 * Routes the result of a photo upload for one product: the response goes to onSuccess with a
 * SaveImageSuccess and to onError with a SaveImageError, both sharing the product, shipment and
 * temporary image file.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.returns.PhotoResponse
import com.zenvalix.model.azaApi.returns.ReturnItem
import java.io.File

class SaveImageCallback(private val product: ReturnItem,
                                 private val shipment: ReturnSelectShipment,
                                 private val tempFile: File) : Function1<AzaResponse<PhotoResponse>, Unit> {
    override operator fun invoke(p1: AzaResponse<PhotoResponse>) {
        p1.onSuccess(SaveImageSuccess(product, shipment, tempFile))
        p1.onError(SaveImageError(product, shipment, tempFile))
    }
}
