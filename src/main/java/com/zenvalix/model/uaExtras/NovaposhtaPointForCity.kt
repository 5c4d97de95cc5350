/*
 * Gson model of a delivery point or city: region, district and city names in two language
 * variants, the address, coordinates and working hours, all nullable. The no-argument constructor
 * leaves every field null for deserialization to fill. The string constructor copies one string
 * into the naming fields. The getters return single fields under other names.
 */
package com.zenvalix.model.uaExtras

import com.google.gson.annotations.SerializedName

class NovaposhtaPointForCity {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("serviceId")
    var serviceId: String? = null

    @SerializedName("idRegion")
    var idRegion: String? = null

    @SerializedName("regionDescription")
    var regionDescription: String? = null

    @SerializedName("regionDescriptionRU")
    var regionDescriptionRU: String? = null

    @SerializedName("idDistrict")
    var idDistrict: String? = null

    @SerializedName("districtDescription")
    var districtDescription: String? = null

    @SerializedName("districtDescriptionRU")
    var districtDescriptionRU: String? = null

    @SerializedName("idCity")
    var idCity: String? = null

    @SerializedName("deliveryCity")
    var deliveryCity: String? = null

    @SerializedName("number")
    var number: Int? = null

    /**
     * The JSON key address is stored here as addressResp, and getAddress returns description
     * instead of this field.
     */
    @SerializedName("address")
    var addressResp: String? = null

    @SerializedName("zipCode")
    var zipCode: String? = null

    @SerializedName("searchAddress")
    var searchAddress: String? = null

    @SerializedName("searchAddressRu")
    var searchAddressRu: String? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("workingHours")
    var workingHours: String? = null

    @SerializedName("idRef")
    var idRef: String? = null

    @SerializedName("ref")
    var ref: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * On reading, Gson accepts either descriptionRU or descriptionRu; on writing, it always uses
     * descriptionRU.
     */
    @SerializedName(value = "descriptionRU", alternate = arrayOf("descriptionRu"))
    var descriptionRU: String? = null

    @SerializedName("cityDescription")
    var cityDescription: String? = null

    @SerializedName("cityDescriptionRu")
    var cityDescriptionRu: String? = null

    @SerializedName("divisionType")
    var divisionType: String? = null

    constructor()

    /**
     * It copies the same string into idRef, ref, both descriptions, both city descriptions and
     * divisionType, and leaves id, number, coordinates, region and district fields null. For
     * example, the string Odesa gives Odesa as both description and divisionType.
     */
    constructor(city: String) {
        this.idRef = city
        this.ref = city
        this.description = city
        this.descriptionRU = city
        this.cityDescription = city
        this.cityDescriptionRu = city
        this.divisionType = city
    }

    /**
     * Returns searchAddress as it is, so the result is null when the reply lacks it.
     */
    fun getFullAddress(): String? {
        return searchAddress
    }

    fun getAddress(): String? {
        return description
    }

    /**
     * Returns only districtDescription, never districtDescriptionRU.
     */
    fun getDitsDescription(): String? {
        return districtDescription
    }

    fun getRegDescription(): String? {
        return regionDescription
    }
}
