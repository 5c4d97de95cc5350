/*
 * Holds the fields of one analytics event or product entry as mutable nullable properties, mapped
 * to JSON keys through Gson's SerializedName and made Parcelable so it can pass between Android
 * components. Items can nest through items and bar. Reading items pushes this object's
 * analyticsFilters down into every child each time. Two constructors build an item from a Parcel
 * or by copying another item, and mergeForCheckout copies the checkout fields onto a target.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.zenvalix.model.analitics

import android.os.Parcel
import android.os.Parcelable
import com.zenvalix.model.azaApi.productList.Product
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AnalyticsItem() : Parcelable, Serializable {
    /**
     * Not written to the Parcel and not copied by the copy constructor. It reaches child items
     * only through the items getter or insertItem.
     */
    @SerializedName(value = "filters")
    var analyticsFilters : AnalyticsFilters? = null

    @SerializedName(value = "item_category2")
    var item_category2 : String? = null
    @SerializedName(value = "item_category3")
    var item_category3 : String? = null
    @SerializedName(value = "item_category4")
    var item_category4 : String? = null

    @SerializedName(value = "custom_session_id")
    var session_id : String? = null

    @SerializedName(value = "sort_option")
    var sort : String? = null

    @SerializedName(value = "uid")
    var uid : String? = null

    @SerializedName(value = "item_category5")
    var item_category5 : String? = ""

    /**
     * Defaults to 1 and is read back with readInt, so it is never null.
     */
    @SerializedName(value = "quantity")
    var quantity : Int = 1

    /**
     * Has no SerializedName, so Gson uses the property name itself as the JSON key.
     */
    var notificationSwitch : Boolean = false

    @SerializedName(value = "items")
    var items : List<AnalyticsItem>? = null
    get(){
        if(field == null){
            return null
        }
        field?.forEach {
            it.insertFilters(analyticsFilters)
        }
        return field
    }

    /**
     * A nested item that writeToParcel writes recursively with writeParcelable. The copy
     * constructor leaves it null.
     */
    @SerializedName(value = "bar")
    var bar : AnalyticsItem? = null

    @SerializedName(value = "shipping_option")
    var shipping_option : String? = null
    @SerializedName(value = "payment_option")
    var payment_option : String? = null

    @SerializedName(value = "item_id")
    var item_id : String? = null
    @SerializedName(value = "item_name")
    var item_name : String? = null
    @SerializedName(value = "item_category")
    var item_category : String? = null

    @SerializedName(value = "price")
    var price : Double? = null
    @SerializedName(value = "original_price")
    var original_price : Double? = null
    @SerializedName(value = "item_brand")
    var item_brand : String? = null

    @SerializedName(value = "item_color")
    var item_color : String? = null
    @SerializedName(value = "is_promotion_price")
    var is_promotion_price : Boolean? = null
    @SerializedName(value = "is_wishlisted")
    var is_wishlisted: Boolean? = null


    @SerializedName(value = "item_size")
    var item_size : String? = null
    @SerializedName(value = "missing_size_count")
    var missing_size_count : Int = 0
    @SerializedName(value = "value")
    var value : Double? = null
    @SerializedName(value = "id")
    var id : String? = null
    @SerializedName(value = "name")
    var name : String? = null
    @SerializedName(value = "creative")
    var creative : String? = null
    @SerializedName(value = "position")
    var position : String? = null
    @SerializedName(value = "user_id")
    var user_id : String? = null
    @SerializedName(value = "newsletter")
    var newsletter : Boolean? = null
    @SerializedName(value = "registration_gender")
    var registration_gender : String? = null
    @SerializedName(value = "purchased_gender")
    var purchased_gender : String? = null
    @SerializedName(value = "purchased_sizes")
    var purchased_sizes : String? = null
    @SerializedName(value = "is_client")
    var is_client : Boolean? = null
    /**
     * A null value is written to the Parcel as 0, so after a round trip it reads back as 0 rather
     * than null.
     */
    @SerializedName(value = "transaction_id")
    var transaction_id : Long? = null
    @SerializedName(value = "currency")
    var currency : String? = null
    @SerializedName(value = "shipping")
    var shipping : Double? = null
    @SerializedName(value = "tax")
    var tax : String? = null
    @SerializedName(value = "coupon")
    var coupon: String? = null
    @SerializedName(value = "coupon_value")
    var coupon_value: String? = null
    @SerializedName(value = "address")
    var address: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read. analyticsFilters,
     * item_category2 to item_category5, session_id, sort and uid are not in the Parcel and keep
     * their defaults.
     */
    constructor(parcel: Parcel) : this() {
        notificationSwitch = parcel.readByte() != 0.toByte()
        // Uses the companion object CREATOR to rebuild each child item.
        items = parcel.createTypedArrayList(AnalyticsItem)
        bar = parcel.readParcelable(AnalyticsItem::class.java.classLoader)
        shipping_option = parcel.readString()
        payment_option = parcel.readString()
        item_id = parcel.readString()
        item_name = parcel.readString()
        item_category = parcel.readString()
        // Nullable numbers and booleans go through writeValue/readValue, which store a type tag,
        // so a null value comes back as null. The as? cast also turns an unexpected type into
        // null.
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        original_price = parcel.readValue(Double::class.java.classLoader) as? Double
        item_brand = parcel.readString()
        item_color = parcel.readString()
        is_promotion_price = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        is_wishlisted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        item_size = parcel.readString()
        missing_size_count = parcel.readInt()
        value = parcel.readValue(Double::class.java.classLoader) as? Double
        quantity = parcel.readInt()
        id = parcel.readString()
        name = parcel.readString()
        creative = parcel.readString()
        position = parcel.readString()
        user_id = parcel.readString()
        newsletter = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        registration_gender = parcel.readString()
        purchased_gender = parcel.readString()
        purchased_sizes = parcel.readString()
        is_client = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Reads a plain long, so a transaction_id that was null when written comes back as 0.
        transaction_id = parcel.readLong()
        currency = parcel.readString()
        shipping = parcel.readValue(Double::class.java.classLoader) as? Double
        tax = parcel.readString()
        coupon = parcel.readString()
        coupon_value = parcel.readString()
        address = parcel.readString()
    }

    /**
     * Makes a shallow field-by-field copy. items, bar, analyticsFilters, item_category2 to
     * item_category5, session_id, sort and uid are not copied. A null argument leaves every field
     * at its default, for example quantity 1.
     */
    constructor(analyticsObject : AnalyticsItem?) : this() {
        analyticsObject?.let {
            notificationSwitch = it.notificationSwitch
            shipping_option = it.shipping_option
            payment_option = it.payment_option
            item_id = it.item_id
            item_name = it.item_name
            item_category = it.item_category
            price = it.price
            original_price = it.original_price
            item_brand = it.item_brand
            item_color = it.item_color
            is_promotion_price = it.is_promotion_price
            is_wishlisted = it.is_wishlisted
            item_size = it.item_size
            missing_size_count = it.missing_size_count
            value = it.value
            quantity = it.quantity
            id = it.id
            name = it.name
            creative = it.creative
            position = it.position
            user_id = it.user_id
            newsletter = it.newsletter
            registration_gender = it.registration_gender
            purchased_gender = it.purchased_gender
            purchased_sizes = it.purchased_sizes
            is_client = it.is_client
            transaction_id = it.transaction_id
            currency = it.currency
            shipping = it.shipping
            tax = it.tax
            coupon = it.coupon
            coupon_value = it.coupon_value
            address = it.address
        }
    }
    /**
     * These helpers return "true", "false" or null, so a value that was never set stays distinct
     * from false.
     */
    fun isWishlisted() : String? {
        return is_wishlisted?.toString()
    }

    fun isPromotionPrice() : String? {
        return is_promotion_price?.toString()
    }

    fun isClient() : String? {
        return is_client?.toString()
    }
    fun isNewsletter() : String? {
        return newsletter?.toString()
    }
    fun isNotificationSwitch() : String {
        return notificationSwitch.toString()
    }

    /**
     * Gives the item this object's filters and returns the same instance, so a call can be
     * chained. A null argument returns null.
     */
    fun insertItem(analyticsItem: AnalyticsItem?): AnalyticsItem? {
        analyticsItem?.insertFilters(this.analyticsFilters)
        return analyticsItem
    }

    fun insertFilters(analyticsFilters  : AnalyticsFilters?){
        this.analyticsFilters = analyticsFilters
    }

    /**
     * Copies this object's checkout fields onto analyticsItem, overwriting them even when the
     * source value is null, and returns the same instance. Product fields on the target are left
     * unchanged.
     */
    fun mergeForCheckout(analyticsItem: AnalyticsItem?): AnalyticsItem? {
        analyticsItem?.transaction_id = this.transaction_id
        analyticsItem?.currency = this.currency
        analyticsItem?.shipping = this.shipping
        analyticsItem?.tax = this.tax
        analyticsItem?.coupon = this.coupon
        analyticsItem?.coupon_value  = this.coupon_value
        analyticsItem?.address = this.address
        analyticsItem?.shipping_option = this.shipping_option
        analyticsItem?.payment_option = this.payment_option
        return analyticsItem
    }

    /**
     * Returns the deepest non-null, non-empty category level. For example, with "Women", "Shoes",
     * "", null and "" it returns "Shoes". With every level null or empty it returns null.
     */
    fun getLastCategory() : String? {
        return listOf(item_category, item_category2, item_category3, item_category4, item_category5).lastOrNull(){ it != null && it.isNotEmpty()}
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is written as a byte because the Parcel constructor reads it back with
        // readByte and compares it to 0.
        parcel.writeByte(if (notificationSwitch) 1 else 0)
        // A null items list is written as a null marker, and createTypedArrayList reads that
        // marker back as null.
        parcel.writeTypedList(items)
        parcel.writeParcelable(bar, flags)
        parcel.writeString(shipping_option)
        parcel.writeString(payment_option)
        parcel.writeString(item_id)
        parcel.writeString(item_name)
        parcel.writeString(item_category)
        parcel.writeValue(price)
        parcel.writeValue(original_price)
        parcel.writeString(item_brand)
        parcel.writeString(item_color)
        parcel.writeValue(is_promotion_price)
        parcel.writeValue(is_wishlisted)
        parcel.writeString(item_size)
        parcel.writeInt(missing_size_count)
        parcel.writeValue(value)
        parcel.writeInt(quantity)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(creative)
        parcel.writeString(position)
        parcel.writeString(user_id)
        parcel.writeValue(newsletter)
        parcel.writeString(registration_gender)
        parcel.writeString(purchased_gender)
        parcel.writeString(purchased_sizes)
        parcel.writeValue(is_client)
        // Parcel has no nullable long, so null is written as 0.
        parcel.writeLong(transaction_id ?: 0)
        parcel.writeString(currency)
        parcel.writeValue(shipping)
        parcel.writeString(tax)
        parcel.writeString(coupon)
        parcel.writeString(coupon_value)
        parcel.writeString(address)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsItem> {
        /**
         * Fills only the id, name and the two price fields. The product's sellPrice becomes price
         * and its price becomes original_price. Every other field keeps its default.
         */
        fun fromProduct(product: Product): AnalyticsItem {
            return AnalyticsItem().apply{
                item_id = product.id.toString()
                item_name = product.name
                price = product.sellPrice.toDouble()
                original_price = product.price.toDouble()
            }
        }
        override fun createFromParcel(parcel: Parcel): AnalyticsItem {
            return AnalyticsItem(parcel)
        }

        /**
         * Returns an array of nulls, which the Parcel machinery then fills in.
         */
        override fun newArray(size: Int): Array<AnalyticsItem?> {
            return arrayOfNulls(size)
        }
    }
}
