// Stands in for the missing body of the e-mail change request: the new e-mail and the current password.
package com.zenvalix.model.azaApi.user

import com.google.gson.annotations.SerializedName

class EmailToEdit(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
