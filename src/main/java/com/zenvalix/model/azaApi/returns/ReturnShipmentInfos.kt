/*
 * Groups three ReturnInfosRT entries, each read from its own JSON key: refund info,
 * complete-all-information, and no-need-to-send-product.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnShipmentInfos(
    @SerializedName("infoAboutRefunds")
    var infoAboutRefunds: ReturnInfosRT,
    @SerializedName("completeAllInformation")
    var completeAllInformation: ReturnInfosRT,
    @SerializedName("noNeedToSendProduct")
    var noNeedToSendProduct: ReturnInfosRT
)
