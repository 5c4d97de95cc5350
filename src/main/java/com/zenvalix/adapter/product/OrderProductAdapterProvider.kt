package com.zenvalix.adapter.product

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.orders.OrderProduct

/**
 * A provider for practical OrderProduct Adapter
 */
abstract class OrderProductAdapterProvider : BaseAdapterProvider<OrderProduct>() {
    /**
     * @return the availability of the add review button
     */
    abstract val isRateAvailable: Boolean

    /**
     * The callback which triggers on clicking the add review button
     *
     * @param product the order product on which the review should be added
     * @param position the position of the product in the collection
     */
    abstract fun onAddReview(product: OrderProduct, position: Int)

    /**
     * Sends user to detailed product View
     *
     * @param productId id of the product
     */
    abstract fun goToProduct(productId: Long)
}
