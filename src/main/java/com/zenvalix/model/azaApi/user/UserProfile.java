/*
 * Profile data exchanged by Gson: id, names, email, phone, numeric gender code, agreements and
 * uid. The constructor sets only names, phone and gender. The id, email, agreements and uid are
 * filled only when Gson reads a response.
 */
package com.zenvalix.model.azaApi.user;

import com.zenvalix.model.azaApi.config.Agreement;
import com.zenvalix.model.gender.Gender;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserProfile implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("gender")
    private Integer gender;

    @SerializedName("phone")
    private String phone;

    @SerializedName("user_agreements")
    private List<Agreement> agreementList;

    @SerializedName("uid")
    private String uid;


    public UserProfile(String firstName, String lastName, String phone, int gender) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.phone = phone;
    }

    public String getPhone(){
        return phone;
    }
    public List<Agreement> getAgreement(){
        return agreementList;
    }

    public long getId(){
        return id;
    }

    public String getFirstName(){
        return firstName;
    }

    public String getLastName(){
        return lastName;
    }

    public String getEmail(){
        return email;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Maps code 1 to MEN and every other value, null included, to WOMEN. For example, 0 and 2 both
     * give WOMEN.
     */
    public Gender getGenderEnum() {
        return gender != null && gender == 1 ? Gender.MEN : Gender.WOMEN;
    }

    public String getUid() {
        return uid;
    }

}
