/*
 * Checkout navigation on top of MainRouter: four pickup point screens share the same shipment, id
 * and nullable flag parameters, followed by payment handoff, closing with messages, returning to
 * the app and showing orders.
 */
package com.zenvalix.interfaces.routes

import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.model.azaApi.payment.ShipmentMethod

interface CheckoutRouter : MainRouter {
    fun showMeestMap(shipment: ShipmentMethod, id: String, shipmentType: Boolean?)
    fun showSkyPointNp(shipment: ShipmentMethod, id: String, shipmentType: Boolean?)
    fun showSkyPointUkr(shipment: ShipmentMethod, id: String, shipmentType: Boolean?)
    fun showNovaPoshta(shipment: ShipmentMethod, id: String, shipmentType: Boolean?)
    fun startPaymentFlow(orderId: String, paymentMethod: PaymentMethod, redirectUrl: String?)
    fun closeActivityWithMessage(messages: List<BaseResponseMessage>?)
    /**
     * The false default belongs to the interface; Kotlin forbids overrides from restating it, so
     * implementers inherit it.
     */
    fun returnToApp(clearBackStack: Boolean = false)
    fun showOrders()
}
