/*
 * Only WH_STATUS_SENT counts as finished; canceled orders do not.
 */
@file:JvmName("OrderStatusKt")

package com.zenvalix.model.azaApi.orders

fun OrderStatus.isFinished(): Boolean {
    return when(this){
        OrderStatus.WH_STATUS_SENT -> true
        else -> false
    }
}
