/*
 * Extends the exchange row provider with a replacement-size lookup by product code, which may
 * return null, and a unification-link callback.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.model.azaApi.returns.ReturnsAvailableProduct

abstract class ExchangeProductAdapterProvider : BaseAdapterProvider<ReturnItem>() {
    abstract fun getReplacedSizes(productCode: String): ReturnsAvailableProduct?
    abstract fun unificationUriClicked()
}
