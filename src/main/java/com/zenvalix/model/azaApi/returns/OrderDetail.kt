/*
 * Gson model holding the contact email and phone for an order.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

data class OrderDetail(
        @SerializedName("email") var email:String,
        @SerializedName("phone") var phone:String)
