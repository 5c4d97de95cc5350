/*
 * Wraps the invoice address found under the JSON "data" key of a ResponseModelBase response; data
 * is null when the key is absent.
 */
package com.zenvalix.model.azaApi.address

import com.zenvalix.model.azaApi.ResponseModelBase
import com.google.gson.annotations.SerializedName

data class InvoiceAddressResponse
constructor(
    @SerializedName("data") val data: InvoiceAddress? = null
) : ResponseModelBase()
