/*
 * Receives a chosen payment method together with a nullable list of promo info entries.
 */
package com.zenvalix.interfaces

import com.zenvalix.model.azaApi.cart.PromoInfo
import com.zenvalix.model.azaApi.payment.PaymentMethod

interface PaymentMethodSelectorInterface {
    fun selectPayment(paymentMethod: PaymentMethod, list: List<PromoInfo>?)
}
