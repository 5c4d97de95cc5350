/*
 * Declares the list source for agreement rows, along with section titles and a hook for link
 * clicks.
 */
package com.zenvalix.adapter

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementsSections

abstract class AgreementAdapterProvider : BaseAdapterProvider<AgreementItem>() {
    abstract val sections: List<AgreementsSections>
    abstract fun onUrlClicked()
}
