/*
 * Completes a photo upload by storing the returned image URL on the product's matching image, then
 * cleaning up and refreshing the list.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.returns.PhotoImage
import com.zenvalix.model.azaApi.returns.PhotoResponse
import com.zenvalix.model.azaApi.returns.ReturnItem
import java.io.File

class SaveImageSuccess(private val product: ReturnItem,
                                private val shipment: ReturnSelectShipment,
                                private val tempFile: File) : Function1<AzaResponse.Success<PhotoResponse>, Unit> {
    override operator fun invoke(p1: AzaResponse.Success<PhotoResponse>) {
        // The image is matched by a fixed name prefix followed by sizeImg; with no match nothing
        // is updated.
        val photo: PhotoImage? = product?.addImages?.find { it.name == "Zdj\u0119cie" + product.sizeImg }
        photo?.photo = p1.response.data.imageUrl
        shipment.selectedProductCode = ""
        tempFile.delete()
        shipment.complaintAdapter?.notifyDataSetChanged()
    }
}
