/*
 * Rolls back a failed photo upload: removes the product's last image, clears the pending product
 * code, deletes the temporary file, refreshes the list and shows an error.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.R
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.returns.PhotoResponse
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.utils.ErrorMessageBuilder
import java.io.File

class SaveImageError(private val product: ReturnItem,
                              private val shipment: ReturnSelectShipment,
                              private val tempFile: File) : Function1<AzaResponse.Error<PhotoResponse>, Unit> {
    override operator fun invoke(p1: AzaResponse.Error<PhotoResponse>) {
        val addImages = product.addImages
        if (addImages != null) {
            // The last entry is treated as the image added for this upload; a null list is
            // skipped, and an empty one is not allowed.
            product.addImages?.removeAt(addImages.lastIndex)
        }
        shipment.selectedProductCode = ""
        tempFile.delete()
        shipment.complaintAdapter?.notifyDataSetChanged()
        ErrorMessageBuilder.withStringRes(R.string.error_email).show(shipment.requireView())
    }
}
