/*
 * Request body for the Address model's searchSettlements method; it passes the phrase as CityName
 * with Limit 20.
 */
package com.zenvalix.model.uaExtras

class NovaPoshtaRequest(phrase: String) {

    var methodProperties: Map<String, Any> = HashMap()
    val modelName: String
    val calledMethod: String

    init {
        modelName = "Address"
        calledMethod = "searchSettlements"

        methodProperties = mapOf("CityName" to phrase, "Limit" to 20)
    }
}
