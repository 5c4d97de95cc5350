/*
 * Sign-up request body: callers set email and phone, which may stay null, while locale and email
 * acceptance are fixed for every instance.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

class NewsletterPost {
    @SerializedName("locale")
    val locale = "pl_PL"

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("accepted_email")
    val acceptedEmail = true
}
