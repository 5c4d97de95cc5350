/*
 * Gives the payment adapters a shared PaymentsManager and the currently selected shipment.
 */
package com.zenvalix.adapter.checkout

import com.zenvalix.manager.PaymentsManager
import com.zenvalix.model.azaApi.payment.ShipmentMethod

interface PaymentMethodsBornAdapterListener {
    val paymentManager: PaymentsManager
    val selectedShipment: ShipmentMethod?
}
