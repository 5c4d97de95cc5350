package com.zenvalix.adapter.product

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.orders.Order

/**
 * A provider for the Orders Adapter
 */
abstract class OrdersAdapterProvider : BaseAdapterProvider<Order>() {

    /**
     * A callback, which triggers when a particular order is clicked in the adapter
     * @param order clicked order
     */
    abstract fun onOrderClicked(order: Order)

    /**
     * @return a string, which indicates that number of products belongs to appropriate order.
     */
    abstract val productAmountText: String

    /**
     * @return a string, which indicates an order number
     */
    abstract val orderNumberText: String

    /**
     * @return a string, which indicates a order status
     */
    abstract val statusText: String

}
