/*
 * Holds login credentials for Gson and treats a null Login, or one whose email is the default
 * value, as a guest.
 */
package com.zenvalix.model.azaApi.user

import com.google.gson.annotations.SerializedName

data class Login(
    @SerializedName("email")
    val email: String = defaultLoginValue,
    @SerializedName("password")
    val password: String?,
)

const val defaultLoginValue = "guest"
fun Login?.getLogin(): String {
    return this?.email ?: defaultLoginValue
}

fun Login.isNotGuestLogin(): Boolean {
    return getLogin() != defaultLoginValue
}

/**
 * Only the password is given, so the email falls back to the default value.
 */
fun createGuestLogin() = Login(password = null)
