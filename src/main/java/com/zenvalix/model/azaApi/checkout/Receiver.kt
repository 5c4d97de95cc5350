/*
 * Gson model of the receiver's name and address parts, plus a formatted text built from them.
 */
package com.zenvalix.model.azaApi.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Receiver : Serializable {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("post")
    val post: String? = null

    @SerializedName("city")
    val city: String? = null
    /**
     * Computed on each read with no backing field. It puts name and address on their own lines,
     * then post and city together, so N, A, P, C become "N\nA\nP C". A null part prints as "null".
     */
    val receiverInfoText: String
        get() = String.format(
                "%s\n%s\n%s %s",
                name,
                address,
                post,
                city
        )
}
