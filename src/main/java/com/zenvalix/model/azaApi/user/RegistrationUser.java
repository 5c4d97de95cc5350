/*
 * Holds a user profile mapped by Gson to the JSON key "user".
 */
package com.zenvalix.model.azaApi.user;

import com.google.gson.annotations.SerializedName;

public class RegistrationUser{

    @SerializedName("user")
    UserProfile userProfile;
}
