/*
 * Receives the selected return reason, which callers may pass as null.
 */
package com.zenvalix.interfaces

import com.zenvalix.model.azaApi.returns.OrderReturnReason

interface ReturnReasonCallback {
    fun selectKind(orderReturnReason: OrderReturnReason?)
}
