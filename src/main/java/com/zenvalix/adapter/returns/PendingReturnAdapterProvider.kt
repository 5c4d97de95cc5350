/*
 * Supplies Return rows and takes the id of a return to cancel.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.Return

abstract class PendingReturnAdapterProvider : BaseAdapterProvider<Return>(){

    abstract fun onReturnCancel(returnId:Long)

}
