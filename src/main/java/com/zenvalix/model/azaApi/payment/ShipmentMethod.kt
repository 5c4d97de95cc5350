/*
 * Describes one shipment option as Gson reads it from JSON, along with mutable point, city and
 * selection fields. Java serialization stores every field through the default mechanism except
 * position. For position, writeObject and readObject write a presence flag followed by two
 * doubles.
 */
package com.zenvalix.model.azaApi.payment

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ShipmentMethod : Serializable {
    @SerializedName("id") var id: Int = 0
    @SerializedName("name") val name: String? = null
    @SerializedName("price") val price: Double = 0.0
    @SerializedName("img") val img: String? = null
    @SerializedName("realization_time") val realizationTime: Int = 0
    @SerializedName("courier_remarks_max_length") val courierRemarksMaxLength: Int = 0
    @SerializedName("is_inpost") val isInpost: Boolean = false
    @SerializedName("is_post_point") val isPostPoint: Boolean = false
    @SerializedName("delivery_date") val delivery_date: String? = null
    @SerializedName("promotion_description") val promotionDescription: String? = null
    @SerializedName("additional_options") val additionalOptions: ShipmentAdditionalOptions? = null
    /**
     * The JSON key is_standard fills isCourier, not a field named isStandard.
     */
    @SerializedName("is_standard") var isCourier: Boolean = false
    @SerializedName("is_meest_point") var isMeestPoint: Boolean = false
    @SerializedName("is_meest_point_partner_np") var isMeestPointPartnerNp: Boolean = false
    @SerializedName("is_sky_point_np") var isSkyPointNp: Boolean = false
    @SerializedName("is_sky_point_ukr") var isSkyPointUkr: Boolean = false
    @SerializedName("sky_point_service_id") var sky_point_service_id: String? = null
    var cityId: String? = null
    var pointAddress: String? = null
    var pointCity: String? = null
    var pointName: String? = null
    var pointDescription: String? = null
    /**
     * LatLng is not Java-serializable, so writeObject and readObject carry position as latitude and
     * longitude.
     */
    var position: LatLng? = null
    var isSelected: Boolean = false

    /**
     * Clears position before defaultWriteObject so the default pass never has to serialize the
     * LatLng. The finally block restores it, so the live object keeps its position even if writing
     * throws. A boolean then records whether coordinates follow.
     */
    private fun writeObject(out: ObjectOutputStream) {
        val p = position
        position = null
        try {
            out.defaultWriteObject()
        } finally {
            position = p
        }
        out.writeBoolean(p != null)
        if (p != null) {
            out.writeDouble(p.latitude)
            out.writeDouble(p.longitude)
        }
    }

    /**
     * Reads in exactly the order writeObject wrote: default fields, then the presence flag, then
     * latitude before longitude. When the flag is false, position keeps the null that was written
     * by the default pass.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        if (input.readBoolean()) {
            position = LatLng(input.readDouble(), input.readDouble())
        }
    }
}
