/*
 * Result of placing an order, filled by Gson. It includes the order, the payment reply, the
 * receiver and the flag that picks the redirect source.
 */
package com.zenvalix.model.azaApi.checkout

import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.orders.Order
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlaceOrderData : ResponseModelBase(), Serializable {

    @SerializedName("id")
    val id: Long = 0

    @SerializedName("order")
    val order: Order? = null

    @SerializedName("payu")
    val payu: PayU? = null

    @SerializedName("receiver")
    val receiver: Receiver? = null

    @SerializedName("isTwisto")
    var isTwisto: Boolean = false

    @SerializedName("twistoRedirect")
    var twistoRedirect: String? = null

    /**
     * Returns twistoRedirect when isTwisto is true, even if payu has a URL. Otherwise it returns
     * payu's redirect_url, or null when payu is absent.
     */
    fun getRedirectUrl(): String? {
        return if(isTwisto) {
            twistoRedirect
        }else{
            payu?.redirect_url
        }
    }
}
