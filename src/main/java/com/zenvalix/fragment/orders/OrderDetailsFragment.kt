package com.zenvalix.fragment.orders

import com.zenvalix.model.azaApi.orders.OrderStatus

/**
 * Converts a raw status id through OrderStatus.fromId for use in this file.
 */
private fun Int.toOrderStatus() = OrderStatus.fromId(this)
