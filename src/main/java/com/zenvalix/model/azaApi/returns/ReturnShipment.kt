/*
 * Bundles one JSON object's shipment types, payment type, replacement items, return infos and
 * order detail; the "replacementItems" and "infos" keys map to renamed properties.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnShipment(
    @SerializedName("shipmentTypes")
    var shipmentTypes: List<ReturnShipmentType>,
    @SerializedName("paymentType")
    var paymentType: ReturnPaymentType,
    @SerializedName("replacementItems")
    var replaceItems: List<ReplacementItems>,
    @SerializedName("infos")
    var returnInfos: ReturnShipmentInfos,
    @SerializedName("order")
    var order: OrderDetail
)
