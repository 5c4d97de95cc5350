/*
 * Loads payment methods from the API, caches the list, and holds the user's chosen payment and
 * shipment methods. `fetchPaymentMethods` subscribes to the API call. On success it stores the
 * list, then passes it with the server messages to the listener. On failure only `onError` is
 * called, and any earlier cached list stays.
 */
package com.zenvalix.manager

import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.model.azaApi.payment.PaymentMethodsResponse
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.aza.AzaApiConnection

class PaymentsManager(private val apiDataSource: AzaApiConnection) {

    /**
     * Stays null until the first successful fetch.
     */
    var paymentMethodsList: List<PaymentMethod>? = null
        private set
    var selectedPaymentMethod: PaymentMethod? = null
    var selectedShipmentMethod: ShipmentMethod? = null

    fun fetchPaymentMethods(paymentsManagerListener: PaymentsManagerListener) {
        apiDataSource.getPaymentMethods()
            .subscribeWith(object : AzaApiCallback<PaymentMethodsResponse>() {
                override fun onResult(paymentMethods: PaymentMethodsResponse) {
                    // A response without the payment methods wrapper throws here.
                    paymentMethodsList = paymentMethods.paymentMethods!!.paymentMethods
                    paymentsManagerListener.onLoad(paymentMethodsList, paymentMethods.messagesList)
                }

                override fun onFailure(error: AzaApiError) {
                    paymentsManagerListener.onError()
                }
            })
    }

    interface PaymentsManagerListener {
        fun onLoad(paymentMethods: List<PaymentMethod>?, messages: List<BaseResponseMessage>?)
        fun onError()
    }
}
