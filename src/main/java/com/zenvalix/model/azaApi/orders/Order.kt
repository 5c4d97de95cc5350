/*
 * Holds one order as received from the API, with Gson mapping each JSON key to a property, and
 * lets it pass between Android components as a Parcelable. writeToParcel flattens the properties
 * into a Parcel in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two sequences share no names, only position. Adding, removing
 * or reordering a property means changing both in step, or every later value is read from the
 * wrong bytes.
 */
package com.zenvalix.model.azaApi.orders

import android.os.Parcel
import android.os.Parcelable
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.cart.PromoInfo
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Properties declared with var can be changed after parsing. isFirst has no SerializedName, so
 * Gson looks for a JSON key spelled exactly isFirst.
 */
data class Order(
        @SerializedName("id")
        val id: Long,
        @SerializedName("shipment_type_id")
        val shipmentTypeId: Int,
        @SerializedName("shipment_type_name")
        val shipmentTypeName: String,
        @SerializedName("payment_type_id")
        val paymentTypeId: Int,
        @SerializedName("payment_type_name")
        val paymentTypeName: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("shipment_address")
        val shipmentAddress: ShipmentAddress?,
        @SerializedName("invoice_address")
        val invoiceAddress: InvoiceAddress?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("total")
        val totalPrice: Float,
        @SerializedName("total_items")
        val totalItems: Int,
        @SerializedName("shipment_cost")
        val shipmentCost: Float,
        @SerializedName("created")
        val createdDate: Date,
        @SerializedName("modified")
        val modifiedDate: Date,
        @SerializedName("courier_remarks")
        val courierRemarks: String?,
        @SerializedName("inpost_machine")
        val inpostMachine: String?,
        @SerializedName("inpost_address")
        val inpostAddress: String?,
        @SerializedName("post_point")
        val postPoint: String?,
        @SerializedName("post_point_address")
        val postPointAddress: String?,
        @SerializedName("track_and_trace")
        val trackAndTrace: String?,
        @SerializedName("account")
        val account: String?,
        @SerializedName("order_status")
        val orderStatus: String?,
        @SerializedName("tracking_url")
        val trackingUrl: String?,
        @SerializedName("order_items")
        val orderProductList: List<OrderProduct>?,
        @SerializedName("is_payu")
        val isPayU: Boolean,
        @SerializedName("is_cod")
        val isCOD: Boolean,
        @SerializedName("is_transfer")
        val isTransfer: Boolean,
        @SerializedName("promoInfo")
        var promoInfo : List<PromoInfo>?,
        @SerializedName("is_twisto")
        var isTwisto: Boolean,
        @SerializedName("canBeCancel")
        var canBeCancel: Boolean,
        @SerializedName("token")
        var token: String,
        @SerializedName("return_url")
        var return_url: String?,
        @SerializedName("invoice_correction_url")
        var invoice_correction_url: String?,
        @SerializedName("invoice_url")
        var invoice_url: String?,

        var isFirst:Boolean
) : Parcelable{
        // Rebuilds an order by reading values in the exact order writeToParcel wrote them.
        // Non-null strings fall back to an empty string when the Parcel yields null, while
        // nullable ones stay null. A byte turns back into a Boolean by comparing it with zero, and
        // each long becomes a Date again.
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString()?:"",
                parcel.readString()?:"",
                parcel.readParcelable(ShipmentAddress::class.java.classLoader),
                parcel.readParcelable(InvoiceAddress::class.java.classLoader),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                Date(parcel.readLong()),
                Date(parcel.readLong()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(OrderProduct),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.createTypedArrayList(PromoInfo),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != 0.toByte()) {
        }

        // Writes every property in constructor order. Nullable strings, addresses and lists may be
        // null here because the matching reads in the constructor accept null.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeInt(shipmentTypeId)
                parcel.writeString(shipmentTypeName)
                parcel.writeInt(paymentTypeId)
                parcel.writeString(paymentTypeName)
                parcel.writeString(email)
                // Each address is written through its own Parcelable code, and the constructor
                // reads it back using that class's class loader.
                parcel.writeParcelable(shipmentAddress, flags)
                parcel.writeParcelable(invoiceAddress, flags)
                // writeValue tags the value with its type, so a null status reads back as null
                // instead of 0; a plain writeInt could not carry null.
                parcel.writeValue(status)
                parcel.writeString(currency)
                parcel.writeFloat(totalPrice)
                parcel.writeInt(totalItems)
                parcel.writeFloat(shipmentCost)
                // Dates travel as milliseconds since the epoch, so a date at 1000 ms is written as
                // 1000 and rebuilt as Date(1000).
                parcel.writeLong(createdDate.time)
                parcel.writeLong(modifiedDate.time)
                parcel.writeString(courierRemarks)
                parcel.writeString(inpostMachine)
                parcel.writeString(inpostAddress)
                parcel.writeString(postPoint)
                parcel.writeString(postPointAddress)
                parcel.writeString(trackAndTrace)
                parcel.writeString(account)
                parcel.writeString(orderStatus)
                parcel.writeString(trackingUrl)
                // A null list is written as a marker that createTypedArrayList turns back into
                // null. Each element is written with OrderProduct's own Parcelable code, and the
                // constructor reads it back through OrderProduct's creator.
                parcel.writeTypedList(orderProductList)
                // Booleans are written as bytes, so true becomes 1 and false becomes 0; on
                // reading, any non-zero byte counts as true.
                parcel.writeByte(if (isPayU) 1 else 0)
                parcel.writeByte(if (isCOD) 1 else 0)
                parcel.writeByte(if (isTransfer) 1 else 0)
                parcel.writeTypedList(promoInfo)
                parcel.writeByte(if (isTwisto) 1 else 0)
                parcel.writeByte(if (canBeCancel) 1 else 0)
                // token is non-null, so its matching read falls back to an empty string if the
                // Parcel yields null.
                parcel.writeString(token)
                parcel.writeString(return_url)
                parcel.writeString(invoice_correction_url)
                parcel.writeString(invoice_url)
                // isFirst is written last, matching the final read in the constructor.
                parcel.writeByte(if (isFirst) 1 else 0)
        }

        // Zero marks that the parcel holds no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // Android finds this companion by the name CREATOR and uses it to rebuild single orders
        // and arrays of orders.
        companion object CREATOR : Parcelable.Creator<Order> {
                override fun createFromParcel(parcel: Parcel): Order {
                        return Order(parcel)
                }

                /**
                 * Returns an array of the requested size whose slots all start as null, for the
                 * framework to fill.
                 */
                override fun newArray(size: Int): Array<Order?> {
                        return arrayOfNulls(size)
                }
        }
}
