/*
 * Gathers one order's return data: reasons, reason kinds, items, existing returns and extra infos.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields directly, so infos being a val does not stop it from being filled.
 */
class ReturnDetails constructor(
        @SerializedName("orderId")
        var orderId: Int,
        @SerializedName("isLoggedIn")
        var isLoggedIn: Boolean,
        @SerializedName("orderReturnReasons")
        var orderReturnReason: List<OrderReturnReason>,
        @SerializedName("orderReturnsReasonsKinds")
        var returnKind: MutableList<ReturnKind>,
        @SerializedName("items")
        var items: List<ReturnItem>,
        @SerializedName("returns")
        var returns: List<Return>,
        @SerializedName("infos")
        val infos: ReturnInfos)
