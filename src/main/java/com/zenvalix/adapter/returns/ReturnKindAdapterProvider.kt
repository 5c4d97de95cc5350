/*
 * Supplies ReturnKind rows and takes an Int when a reason is selected.
 */
package com.zenvalix.adapter.returns

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.returns.ReturnKind

abstract class ReturnKindAdapterProvider : BaseAdapterProvider<ReturnKind>() {

    abstract fun onReasonSelected(kind: Int)

}
