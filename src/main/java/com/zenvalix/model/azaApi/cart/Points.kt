// Stands in for the missing body of the request that spends loyalty points in the cart.
package com.zenvalix.model.azaApi.cart

import com.google.gson.annotations.SerializedName

class Points(
    @SerializedName("points")
    val points: String
)
