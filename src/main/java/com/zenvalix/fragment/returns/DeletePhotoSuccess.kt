/*
 * Mirrors a successful photo delete in the return screen's local data, then refreshes the
 * complaint list and hides loading.
 */
package com.zenvalix.fragment.returns

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.returns.PhotoImage
import com.zenvalix.model.azaApi.returns.ReturnItem

class DeletePhotoSuccess(private val shipment: ReturnSelectShipment,
                                  private val product: ReturnItem?,
                                  private val photoUrl: String) : Function1<AzaResponse.Success<ResponseModelBase>, Unit> {
    override operator fun invoke(p1: AzaResponse.Success<ResponseModelBase>) {
        shipment.selectedProductCode = ""
        // Drops the first image whose photo equals photoUrl, so images a and b with photoUrl b
        // leave only a; a null product or image list changes nothing.
        product?.addImages?.let { images ->
            (images as MutableCollection<PhotoImage?>).remove(product.addImages?.find { it.photo == photoUrl })
        }
        shipment.complaintAdapter?.notifyDataSetChanged()
        shipment.callback?.hideLoading()
    }
}
