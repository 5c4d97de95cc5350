/*
 * Gson-filled payment reply holding a redirect address and a transaction id; both stay null unless
 * the JSON supplies them.
 */
package com.zenvalix.model.azaApi.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PayU : Serializable {
    @SerializedName("redirect_url")
    val redirect_url: String? = null

    @SerializedName("transaction_id")
    val transaction_id: String? = null
}
