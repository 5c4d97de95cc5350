/*
 * Carries an email and an order number under the keys email and nrOrder.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class ReturnAuthorize(@SerializedName("email") var email: String,
                           @SerializedName("nrOrder") var nrOrder: String)
