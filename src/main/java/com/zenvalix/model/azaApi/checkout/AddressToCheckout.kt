/*
 * Collects the delivery address, optional company details and two agreement flags that checkout
 * sends as JSON. The fields are private and have no accessors, so outside the class they are read
 * through reflection, as Gson does when serializing under the snake_case keys. The first
 * constructor sets all 21 fields; the second takes 15 and leaves the six company fields null.
 */
package com.zenvalix.model.azaApi.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddressToCheckout: Serializable {

    @SerializedName("first_name")
    private var firstName: String

    @SerializedName("last_name")
    private var lastName: String

    @SerializedName("father_name")
    private var fatherName: String

    @SerializedName("phone")
    private var phone: String

    @SerializedName("street")
    private var street: String

    @SerializedName("street_no")
    private var street_no: String

    @SerializedName("street_no2")
    private var street_no2: String

    @SerializedName("post")
    private var post: String

    @SerializedName("city")
    private var city: String

    @SerializedName("country")
    private var country: String

    @SerializedName("region")
    private var region: String

    @SerializedName("district")
    private var district: String

    @SerializedName("vat_address")
    private var vat_address: Boolean

    /**
     * The six company fields are nullable so the second constructor can leave them empty. With
     * Gson's default settings, null values are omitted from the JSON.
     */
    @SerializedName("comp_name")
    private var comp_name: String?

    @SerializedName("comp_nip")
    private var comp_nip: String?

    @SerializedName("comp_street")
    private var comp_street: String?

    @SerializedName("comp_post")
    private var comp_post: String?

    @SerializedName("comp_city")
    private var comp_city: String?

    @SerializedName("comp_country")
    private var comp_country: String?

    @SerializedName("rules_news")
    private var rules_news: Boolean

    /**
     * rules_news and rules_regulations are plain Booleans, so each is always sent as true or false
     * and never omitted.
     */
    @SerializedName("rules_regulations")
    private var rules_regulations: Boolean

    /**
     * None of the 21 properties has an initializer, so Kotlin requires each constructor to assign
     * every one. A new field must be set in both constructors or compilation fails.
     */
    constructor(firstName: String, lastName: String, fatherName: String, phone: String, street: String,
        street_no: String, street_no2: String, post: String, city: String, country: String, region: String,
        district: String, vat_address: Boolean, comp_name: String?, comp_nip: String?, comp_street: String?,
        comp_post: String?, comp_city: String?, comp_country: String?, rules_news: Boolean, rules_regulations: Boolean){
        this.firstName = firstName
        this.lastName = lastName
        this.fatherName = fatherName
        this.phone = phone
        this.street = street
        this.street_no = street_no
        this.street_no2 = street_no2
        this.post = post
        this.city = city
        this.country = country
        this.region = region
        this.district = district
        this.vat_address = vat_address
        this.comp_name = comp_name
        this.comp_nip = comp_nip
        this.comp_street = comp_street
        this.comp_post = comp_post
        this.comp_city = comp_city
        this.comp_country = comp_country
        this.rules_news = rules_news
        this.rules_regulations = rules_regulations
    }

    /**
     * Same as the first constructor minus the company parameters; vat_address and both rules flags
     * are still taken from the caller.
     */
    constructor(firstName: String, lastName: String, fatherName: String, phone: String, street: String,
                street_no: String, street_no2: String, post: String, city: String, country: String, region: String,
                district: String, vat_address: Boolean, rules_news: Boolean, rules_regulations: Boolean){
        this.firstName = firstName
        this.lastName = lastName
        this.fatherName = fatherName
        this.phone = phone
        this.street = street
        this.street_no = street_no
        this.street_no2 = street_no2
        this.post = post
        this.city = city
        this.country = country
        this.region = region
        this.district = district
        this.vat_address = vat_address
        // These explicit nulls are required because the properties have no initializer.
        this.comp_name = null
        this.comp_nip = null
        this.comp_street = null
        this.comp_post = null
        this.comp_city = null
        this.comp_country = null
        this.rules_news = rules_news
        this.rules_regulations = rules_regulations
    }
}
