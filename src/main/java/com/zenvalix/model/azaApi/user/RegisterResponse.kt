/*
 * Parses a registration response whose "data" object carries the registration user, and exposes
 * only that user's profile.
 */
package com.zenvalix.model.azaApi.user

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisterResponse(
    @SerializedName("data")
    private val registrationUser: RegistrationUser? = null
) : ResponseModelBase(),Serializable{
    /**
     * Returns null when either the data object or its profile is absent.
     */
    public fun getUserProfile(): UserProfile? {
        return registrationUser?.userProfile
    }
}
