/*
 * Groups optional agreements with a list of benefit texts held as SuperRichText items.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.config.AgreementList
import com.zenvalix.model.azaApi.config.SuperRichText

data class LoyalData(
        val agreements: AgreementList?,
        val benefits: List<SuperRichText>
)
