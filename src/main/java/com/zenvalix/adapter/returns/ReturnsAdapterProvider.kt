/*
 * Extends the generic item provider over ReturnItem with a callback that takes an optional return
 * reason, an unselect flag and the item.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.OrderReturnReason
import com.zenvalix.model.azaApi.returns.ReturnItem

abstract class ReturnsAdapterProvider : BaseAdapterProvider<ReturnItem>() {
    abstract fun onProductClicked(reason: OrderReturnReason?, isUnSelect: Boolean, item: ReturnItem)
}
