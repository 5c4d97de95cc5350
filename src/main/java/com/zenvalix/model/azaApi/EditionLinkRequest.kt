/*
 * Gson request body holding one email field, sent under the key email.
 */
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

class EditionLinkRequest {
    @SerializedName("email")
    var email: String? = null
}
