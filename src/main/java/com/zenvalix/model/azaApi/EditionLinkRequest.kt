// Stands in for the missing body of the request that mails the marketing-consent edition link.
package com.zenvalix.model.azaApi

import com.google.gson.annotations.SerializedName

class EditionLinkRequest {
    @SerializedName("email")
    var email: String? = null
}
