/*
 * Gson request body carrying an email and a password.
 */
package com.zenvalix.model.azaApi.user

import com.google.gson.annotations.SerializedName

class EmailToEdit(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
