/*
 * Holds a client's personal data in package-visible fields that Gson maps to the JSON keys named
 * in their SerializedName annotations. The class is abstract, so only subclasses are created, and
 * Serializable, so Java serialization also needs the Agreements value to be serializable.
 */
package com.ixlera.sdk.client.model.simpleAuth;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Client personal data
 */
abstract class ClientDataInformation implements Serializable {

    /**
     * Key names in a fixed order, most matching the serialized names below; being static, one
     * array is shared by every instance.
     */
    static final String[] attributeNames = {"email", "phone", "customId", "uuid", "firstName", "lastName",
            "displayName", "company", "address", "city", "province", "zipCode", "countryCode", "birthDate",
            "sex", "avatarUrl", "anonymous", "agreements", "attributes", "tags"};

    @SerializedName("email")
    String email;

    @SerializedName("phone")
    String phone;

    @SerializedName("customId")
    String customId;

    @SerializedName("uuid")
    String uuid;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("displayName")
    String displayName;

    @SerializedName("company")
    String company;

    @SerializedName("address")
    String address;

    @SerializedName("city")
    String city;

    @SerializedName("province")
    String province;

    @SerializedName("zipCode")
    String zipCode;

    @SerializedName("countryCode")
    String countryCode;

    @SerializedName("birthDate")
    String birthDate;

    @SerializedName("sex")
    String sex;

    @SerializedName("avatarUrl")
    String avatarUrl;

    @SerializedName("agreements")
    Agreements agreements;

    /**
     * Declared as HashMap, so Gson builds a HashMap of string keys to string values here.
     */
    @SerializedName("attributes")
    HashMap<String, String> attributes;

    @SerializedName("tags")
    List<String> tags;

}
