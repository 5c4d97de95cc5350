/*
 * Holds two Gson-parsed return notices: one for checking sizes, one for not sending products.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnInfos(

    @SerializedName("checkSizes")
    var checkSizes : ReturnInfosRT,

    @SerializedName("noNeedToSendProduct")
    var noNeedToSendProduct : ReturnInfosRT
)
