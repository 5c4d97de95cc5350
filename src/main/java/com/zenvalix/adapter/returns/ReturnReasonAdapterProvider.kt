/*
 * A provider for return reasons that adds the callback fired when one is tapped.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.OrderReturnReason

abstract class ReturnReasonAdapterProvider : BaseAdapterProvider<OrderReturnReason>() {
    abstract fun onReasonSelected(reason: OrderReturnReason)
}
