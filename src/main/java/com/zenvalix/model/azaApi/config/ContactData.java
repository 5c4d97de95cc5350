/*
 * Contact and company details; unannotated fields are matched by their own names, while iod uses
 * the iod key.
 */
package com.zenvalix.model.azaApi.config;

import com.google.gson.annotations.SerializedName;

public class ContactData {
    public String contactEmail;

    public String workingHours;

    public String phone;
    public String coopEmail;

    //company
    public Company company;

    @SerializedName("iod")
    public Iod iod;
}
