/*
 * Describes the chosen shipment and payment for checkout as JSON. The constructor fills every
 * field, and setCourierMode can afterwards clear the pickup-point fields before sending.
 */
package com.zenvalix.model.azaApi.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentToCheckout: Serializable {

    constructor(shipmentTypeId: Int, paymentTypeId: Int, meestPoint: String?,
                meestPointAddress: String?, division: String?, courierRemarks: String,
                sky_point: String?, sky_point_address: String?){
        this.shipmentTypeId = shipmentTypeId
        this.paymentTypeId = paymentTypeId
        this.meestPoint = meestPoint
        this.meestPointAddress = meestPointAddress
        this.division = division
        this.courierRemarks = courierRemarks
        this.sky_point = sky_point
        this.sky_point_address = sky_point_address
    }

    @SerializedName("shipment_type_id")
    private val shipmentTypeId: Int

    @SerializedName("payment_type_id")
    private val paymentTypeId: Int

    /**
     * The = null initializers run first and are then overwritten by the constructor body.
     */
    @SerializedName("meest_point")
    private var meestPoint: String? = null

    @SerializedName("meest_point_address")
    private var meestPointAddress: String? = null

    @SerializedName("meest_point_division")
    private var division: String? = null

    /**
     * Courier remarks are non-null and immutable, so setCourierMode keeps them.
     */
    @SerializedName("courier_remarks")
    private val courierRemarks: String

    @SerializedName("sky_point")
    private var sky_point: String? = null

    @SerializedName("sky_point_address")
    private var sky_point_address: String? = null

    /**
     * Nulls the five pickup-related fields while leaving both type ids and the courier remarks
     * intact. With Gson's default settings, the nulled keys then drop out of the JSON.
     */
    fun setCourierMode(){
        meestPoint = null
        meestPointAddress = null
        division = null
        sky_point = null
        sky_point_address = null
    }
}
