/*
 * Groups agreement items by form: register, newsletter, register-new and rewards-program. Each
 * list starts empty, so a missing JSON key leaves it empty.
 */
package com.zenvalix.model.azaApi.config

import com.google.gson.annotations.SerializedName

class AgreementList {
    @SerializedName("register")
    var register: MutableList<AgreementItem> = ArrayList()
    @SerializedName("newsletter")
    var newsletter: MutableList<AgreementItem> = ArrayList()
    @SerializedName("register-new")
    var registerNew: MutableList<AgreementItem> = ArrayList()
    @SerializedName("rewards-program")
    var rewardsProgram: MutableList<AgreementItem> = ArrayList()
}
