/*
 * Models one return of an order, with its items split into lists to keep and to send.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so equality is by identity; only returnItems is nullable, letting
 * orderReturnItems be missing or null.
 */
class Return(@SerializedName("id")
             var id: Int,
             @SerializedName("returnId")
             var returnId: String,
             @SerializedName("whMethod")
             var whMethod: String,
             @SerializedName("canBeCancel")
             var canBeCancel: Boolean,
             @SerializedName("toKeepItems")
             var toKeepItems: List<ReturnItem>,
             @SerializedName("toSendItems")
             var toSendItems: List<ReturnItem>,
             @SerializedName("orderReturnItems")
             var returnItems: List<ReturnItem>?)
