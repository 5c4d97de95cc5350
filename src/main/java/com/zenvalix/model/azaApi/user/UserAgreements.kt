/*
 * Wraps the list of agreement items read from the "items" JSON field.
 */
package com.zenvalix.model.azaApi.user

import com.zenvalix.model.azaApi.config.AgreementItem
import com.google.gson.annotations.SerializedName

data class UserAgreements(
        @SerializedName("items")
        val items: List<AgreementItem>
)
