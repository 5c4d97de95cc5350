/*
 * Gson registration body: first name, email and password as given, plus agreements converted one
 * by one into AgreementToUpdate entries.
 */
package com.zenvalix.model.azaApi.user

import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementToUpdate
import com.google.gson.annotations.SerializedName

class Register(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    agreements: List<AgreementItem>
) {
    /**
     * The constructor's agreements parameter is not a property, so Gson serializes only this
     * mapped list.
     */
    @SerializedName("agreements")
    val agreements = agreements.map { AgreementToUpdate(it) }
}
