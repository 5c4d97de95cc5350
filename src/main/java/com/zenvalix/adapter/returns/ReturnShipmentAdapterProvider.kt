/*
 * Extends the generic item provider over ReturnShipmentType with a callback that fires when a
 * shipment is chosen.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.ReturnShipmentType

abstract class ReturnShipmentAdapterProvider : BaseAdapterProvider<ReturnShipmentType>() {
    abstract fun onShipmentClicked(shipment: ReturnShipmentType)
}
