/*
 * Holds an order's id with its status as mutable, unparsed text.
 */
package com.zenvalix.model.azaApi.payment

data class OrderSummary(
    var status: String,
    var orderId: Long
)
