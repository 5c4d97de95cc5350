/*
 * Describes one order item offered for return. Gson fills the annotated fields from the listed
 * JSON keys. The later unannotated fields (kind, reason, chosen size, photos and texts) start from
 * the defaults shown and are mutable state set after parsing.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * itemId reads the key order_item_id while itemReturnId reads orderItemId, so the two are easy to
 * swap; availableOrderReturnKinds maps string keys to integer kinds, and only sizeUnified and
 * statusText accept null from JSON.
 */
data class ReturnItem(
    @SerializedName("id")
    var id: Int,

    @SerializedName("order_item_id")
    var itemId: Int,

    @SerializedName("orderItemId")
    var itemReturnId: Int,

    @SerializedName("order_return_reason_id")
    var pendingReasonId: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("productCode")
    var productCode: String,

    @SerializedName("image")
    var image: String,

    @SerializedName("sizeLabel")
    var sizeLabel: String,

    @SerializedName("sizeUnified")
    var sizeUnified: String?,

    @SerializedName("color")
    var color: String,

    @SerializedName("isFullyUnified")
    var isFullyUnified: Boolean,

    @SerializedName("singlePrice")
    var singlePrice: Double,

    @SerializedName("availableOrderReturnKinds")
    var availableOrderReturnKinds: Map<String, Int>,

    @SerializedName("statusText")
    var statusText: String?,

    var kind: Int = -1,
    var returnReason: OrderReturnReason? = null,
    var selectedSize: ReplaceSizes? = null,
    var addImages: MutableList<PhotoImage>? = mutableListOf(),
    var sizeImg: Int = 0,
    var reasonText: String = "",
    var complaintDescription: String? = "",

    var complaintErrorShown: Boolean = false
)
