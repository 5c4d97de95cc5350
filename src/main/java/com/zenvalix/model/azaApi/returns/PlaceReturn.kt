/*
 * Carries two item lists, a shipment type id, ten contact and bank-account fields and eight
 * shipping-address fields, each bound to a snake_case JSON key through Gson's SerializedName. The
 * primary constructor takes all 21 values. Two secondary constructors forward to it and fill the
 * trailing groups with null, so callers can supply only the items and shipment, or those plus the
 * first address group.
 */
package com.zenvalix.model.azaApi.returns

import com.google.gson.annotations.SerializedName

/**
 * Property names and JSON keys differ in places: itemsToReturn is read and written as
 * replace_items, and replaceItems as complaint_items. The key, not the Kotlin name, decides where
 * each list sits in the payload.
 */
data class PlaceReturn(
    @SerializedName(value = "replace_items")
    var itemsToReturn: List<ReplaceItem>,

    @SerializedName(value = "complaint_items")
    var replaceItems: List<ComplaintItem>,

    @SerializedName(value = "shipment_type_id")
    var shipmentId: Int?,

    @SerializedName("last_name")
    var lastName:String?,

    @SerializedName("first_name")
    var firstName:String?,

    @SerializedName("city")
    var city:String?,

    @SerializedName("street")
    var street:String?,

    @SerializedName("post_code")
    var postCode:String?,

    @SerializedName("phone")
    var phone:String?,

    @SerializedName("account_number")
    var bankAccountNumber:String?,

    @SerializedName("email")
    var email:String?,

    @SerializedName("street_no")
    var streetNumber:String?,

    @SerializedName("street_no2")
    var streetNumber2:String?,
    //shipment
    @SerializedName("shipping_last_name")
    var lastNameShipment:String?,

    @SerializedName("shipping_first_name")
    var firstNameShipment:String?,

    @SerializedName("shipping_city")
    var cityShipment:String?,

    @SerializedName("shipping_street")
    var streetShipment:String?,

    @SerializedName("shipping_post_code")
    var postCodeShipment:String?,

    @SerializedName("shipping_phone")
    var phoneShipment:String?,

    @SerializedName("shipping_street_no")
    var streetNumberShipment:String?,

    @SerializedName("shipping_street_no2")
    var streetNumber2Shipment:String?
) {
    /**
     * Sets all eighteen contact and shipping fields to null. Because the constructors take 3, 13
     * and 21 arguments, overload resolution between them is never ambiguous.
     */
    constructor(
        itemsToReturn: List<ReplaceItem>,
        replaceItems: List<ComplaintItem>,
        shipmentId: Int?
    ) :
            this(itemsToReturn, replaceItems, shipmentId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                //shipment
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )

    /**
     * Arguments pass by position in the primary's order, so swapping two String values such as
     * city and street still compiles. The eight shipping_ fields become null.
     */
    constructor(
        itemsToReturn: List<ReplaceItem>,
        replaceItems: List<ComplaintItem>,
        shipmentId: Int?,
        lastName:String?,
        firstName:String?,
        city:String?,
        street:String?,
        postCode:String?,
        phone:String?,
        bankAccountNumber:String?,
        email:String?,
        streetNumber:String?,
        streetNumber2:String?


    ) :
            this(itemsToReturn, replaceItems, shipmentId,
                lastName,
                firstName,
                city,
                street,
                postCode,
                phone,
                bankAccountNumber,
                email,
                streetNumber,
                streetNumber2,

                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
}
