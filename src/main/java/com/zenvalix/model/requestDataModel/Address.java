/*
 * Holds one address record that Gson reads and writes under keys matching the field names, and
 * offers static lookups that scan a list for the entry flagged as billing or as shipping. The
 * flags are plain booleans set through the longer constructor or the setters. Nothing stops one
 * entry from carrying both flags, or several entries from carrying the same flag, so each lookup
 * takes the first match in list order. Equality looks only at the contact fields, so a list can be
 * searched by content whichever entry holds a flag.
 */
package com.zenvalix.model.requestDataModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Address implements Serializable {

	@SerializedName("id")
    private int id;
	@SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("street")
    private String street;
    @SerializedName("suffix")
    private String suffix;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("city")
    private String city;
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("gender")
    private String gender;

    @SerializedName("isBilling")
    private boolean isBilling;
    @SerializedName("isShipping")
    private boolean isShipping;

    /**
     * Leaves isBilling and isShipping at false, so an address built here is found by none of the
     * static lookups until a setter marks it.
     */
    public Address(int id, String firstName, String lastName, String street, String suffix, String postalCode, String city, String countryId, String telephone, String gender) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.suffix = suffix;
        this.postalCode = postalCode;
        this.city = city;
        this.countryId = countryId;
        this.telephone = telephone;
        this.gender = gender;
    }

    public Address(int id, String firstName, String lastName, String street, String suffix, String postalCode, String city, String countryId, String telephone, String gender, boolean isBilling, boolean isShipping) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.suffix = suffix;
        this.postalCode = postalCode;
        this.city = city;
        this.countryId = countryId;
        this.telephone = telephone;
        this.gender = gender;
        this.isBilling = isBilling;
        this.isShipping = isShipping;
    }

    /**
     * Returns the first non-null entry whose billing flag is set, or null when the list is empty
     * or has no such entry. Null entries are skipped, but a null list throws NullPointerException
     * from the loop.
     */
    public static Address getBillingAddress(List<Address> addresses) {
        for (Address currentAddress : addresses) {
            if (currentAddress != null && currentAddress.isBilling())
                return currentAddress;
        }
        return null;
    }

    /**
     * Same scan by index: for [null, plain, billing] it returns 2. It returns -1 when nothing
     * matches, so a caller must check the result before using it as an index.
     */
    public static int getBillingAddressPosition(List<Address> addresses) {
        int result = -1;
        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            if (address != null && address.isBilling())
                return i;
        }

        return result;
    }

    /**
     * Mirrors getBillingAddress for the shipping flag; an entry flagged for both is returned by
     * both lookups.
     */
    public static Address getShippingAddress(List<Address> addresses) {
        for (Address currentAddress : addresses) {
            if (currentAddress != null && currentAddress.isShipping())
                return currentAddress;
        }
        return null;
    }

    /**
     * Index form of getShippingAddress, returning -1 when no entry is flagged.
     */
    public static int getShippingAddressPosition(List<Address> addresses) {
        int result = -1;

        for (int i = 0; i < addresses.size(); i++) {
            Address address = addresses.get(i);
            if (address != null && address.isShipping())
                return i;
        }

        return result;
    }

    /**
     * Compares the contact fields only; id, isBilling and isShipping are ignored, so the same
     * address with other flags is equal. Every field is compared null-safely, so null fields do
     * not throw. hashCode is not overridden.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Address))
            return false;

        Address address = (Address) obj;

        if (!Objects.equals(firstName, address.getFirstName()))
            return false;

        if (!Objects.equals(lastName, address.getLastName()))
            return false;

        if (!Objects.equals(street, address.getStreet()))
            return false;

        if (!Objects.equals(suffix, address.getSuffix()))
            return false;

        if (!Objects.equals(postalCode, address.getPostalCode()))
            return false;

        if (!Objects.equals(city, address.getCity()))
            return false;

        if (!Objects.equals(countryId, address.getCountryId()))
            return false;

        if (!Objects.equals(telephone, address.getTelephone()))
            return false;

        // Gender is compared null-safely too.
        return Objects.equals(gender, address.getGender());
    }

    public int getId() {
		return id;
	}

    public boolean isBilling() {
        return isBilling;
    }

    /**
     * Changes the flag in place, so the static lookups see it on their next scan of any list
     * holding this object.
     */
    public void setBilling(boolean billing) {
        isBilling = billing;
    }

    public boolean isShipping() {
        return isShipping;
    }

    public void setShipping(boolean shipping) {
        isShipping = shipping;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getGender() {
        return gender;
    }
}
