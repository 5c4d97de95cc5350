package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.payment.PaymentMethod

//interface for starting payment
interface PaymentFlow {
    fun onPaymentWebView(orderId: String, type: PaymentMethod, redirectUrl: String?)

    /**
     * Opens the screen that waits for the PayU payment result of the given order.
     */
    fun onPayUStatus(orderId: String?)

    //if flow is successful = true
    fun onResult(isSuccess: Boolean, orderId: String?)

    fun backToSummary()

    fun showHomeScreen()

    fun showOrders()

    fun orderAgain()
}
