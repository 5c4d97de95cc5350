/*
 * Contract for a checkout screen that also receives payment method choices: it exposes the order
 * total and an optional payments manager, takes the payment to submit, and records a chosen
 * collection point.
 */
package com.zenvalix.interfaces

import com.zenvalix.manager.PaymentsManager
import com.zenvalix.model.azaApi.checkout.PaymentToCheckout
import com.zenvalix.model.azaApi.payment.ShipmentMethod

interface CheckoutInterface : PaymentMethodSelectorInterface {
    val orderTotalPrice: Double
    val paymentManager: PaymentsManager?
    fun sendPaymentToCheckout(orderShipment: PaymentToCheckout)
    fun setCollectionPoint(
        pointName: String,
        pointCity: String,
        cityId: String,
        pointAddress: String,
        pointDescription: String,
        shipmentMethod: ShipmentMethod,
        divisionType: String,
    )
}
