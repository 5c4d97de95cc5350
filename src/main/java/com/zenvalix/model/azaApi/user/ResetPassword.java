/*
 * Password-reset request body carrying only an email address, written by Gson under the key
 * "email".
 */
package com.zenvalix.model.azaApi.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResetPassword implements Serializable {

    @SerializedName("email")
    private String email;


    public ResetPassword(String email){
        this.email = email;
    }

}
