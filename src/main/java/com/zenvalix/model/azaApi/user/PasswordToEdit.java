/*
 * Password-change request body that sends the new password as "password" and the current one as
 * "old_password".
 */
package com.zenvalix.model.azaApi.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PasswordToEdit implements Serializable {

    @SerializedName("password")
    private String newPassword;

    @SerializedName("old_password")
    private String oldPassword;


    /**
     * The new password comes first and the old one second, so swapping the arguments sends each
     * under the other's key.
     */
    public PasswordToEdit(String newPassword, String oldPassword){
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

}
