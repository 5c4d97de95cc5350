package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.config.AgreementToUpdate
import com.zenvalix.model.azaApi.user.AgreementsToUpdate

val REWARDS_RULES = "rewards_rules"

/**
 * Returns the first agreement whose name matches exactly, or null when none does or the list is
 * empty.
 */
private fun AgreementsToUpdate.getAgreementByName(name: String): AgreementToUpdate? {
    for (agreement in this.agreements) {
        if (agreement.name == name)
            return agreement
    }
    return null
}
