/*
 * Copies name, input value and acceptance when it is built, so later edits to the item do not
 * change it.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

class AgreementToUpdate(item: AgreementItem) {
    @SerializedName("name")
    val name = item.name
    @SerializedName("value")
    var value: String? = item.input?.value
    @SerializedName("isChecked")
    var isUserAccepted = item.isUserAccepted

}
