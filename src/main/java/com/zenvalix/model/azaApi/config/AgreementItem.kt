/*
 * Holds one consent checkbox from the server, with its text, optional input and section, plus the
 * state that tracks the user's answer and validation.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgreementItem : Serializable {
    @SerializedName("name")
    var name: String? = null
        /**
         * Only the secondary constructor sets the name in code; elsewhere it comes only from Gson.
         */
        private set
    @SerializedName("text")
    val text: String? = null
    @SerializedName("richText")
    val richText: List<SuperRichText>? = null
    @SerializedName("requiredFieldText")
    val requiredFieldText: String? = null
    @SerializedName("requiredField")
    var requiredField: String? = null
    @SerializedName("section")
    val section = 0
    @SerializedName("require")
    val isRequired = false
    @SerializedName("input")
    var input: AgreementsInput? = null
    /**
     * The JSON key isChecked holds the user's acceptance, which AgreementToUpdate sends back.
     */
    @SerializedName("isChecked")
    var isUserAccepted = false
    /**
     * These three flags have no SerializedName, so Gson maps them by their Kotlin field names.
     */
    var isErrorSet = false
    var showFieldSet = false
    var isValid = true

    constructor() {}
    constructor(name: String?, isChecked: Boolean) {
        this.name = name
        isUserAccepted = isChecked
    }

    /**
     * This is true only when richText has at least one entry, so an empty list counts as plain
     * text.
     */
    val isRich: Boolean
        get() = richText != null && richText.size > 0

}
