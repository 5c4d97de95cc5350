/*
 * Builds a mutable Gson payload that holds agreement updates plus a social sign-in token, a
 * provider and an ixlera_uuid value; setAgreement fills the agreements list from agreement items.
 */
package com.zenvalix.model.azaApi.user

import com.zenvalix.model.azaApi.config.AgreementItem
import com.zenvalix.model.azaApi.config.AgreementToUpdate
import com.google.gson.annotations.SerializedName

class SocialAgreement {
    @SerializedName("agreements")
    var agreements: List<AgreementToUpdate>? = null

    /**
     * Replaces any previous list with a new one holding one AgreementToUpdate per item, in input
     * order; an empty input gives an empty list, not null.
     */
    fun setAgreement(agreementItems: List<AgreementItem>) {
        val newList: MutableList<AgreementToUpdate> = ArrayList()
        for (item in agreementItems) {
            newList.add(AgreementToUpdate(item))
        }
        agreements = newList
    }

    /**
     * Member extension, so it can only be called within this class's scope; true maps to 1 and
     * false to 0.
     */
    fun Boolean.toInt() = if (this) 1 else 0

    @SerializedName("token")
    var token: String? = null

    @SerializedName("provider")
    var provider: String? = null

    @SerializedName("ixlera_uuid")
    var ixleraUUID: String? = null
}
