/*
 * Validates agreement lists: each required item must be accepted, and each non-empty input must
 * pass the phone check. A null or empty list counts as valid.
 */
package com.zenvalix.utils

import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.util.Validations

object AgreementValidation {
    fun areAllAgreementsValid(agreements: List<AgreementItem>?): Boolean {

        // A null isUserAccepted fails a required item, since only an explicit true passes.
        return agreements?.all { agreementItem ->
            if (agreementItem.isRequired) agreementItem.isUserAccepted == true
            else true
        } ?: true

    }

    fun areInputValid(agreements: List<AgreementItem>?): Boolean {
        return agreements?.all { agreementItem ->
            if (!agreementItem.input?.value.isNullOrEmpty()){
                // Empty or missing input values skip this check.
                Validations.isPhoneStringCorrect(agreementItem.input?.value)
            } else{
                true
            }
        } ?: true
    }
}
