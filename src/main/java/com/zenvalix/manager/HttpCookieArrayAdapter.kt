/*
 * Converts a list of HttpCookie objects to and from a JSON array for Gson. Each cookie becomes an
 * object with name, value, domain and path, so other cookie attributes are dropped on a round
 * trip. On reading, name and value must be present, while domain and path are applied only when
 * present and not JSON null. A cookie with a null domain is written as JSON null and read back
 * without a domain.
 */
package com.zenvalix.manager

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.net.HttpCookie

class HttpCookieArrayAdapter : JsonSerializer<List<HttpCookie>>, JsonDeserializer<List<HttpCookie>> {

    override fun serialize(src: List<HttpCookie>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonArray().apply {
            src.forEach { cookie ->
                add(JsonObject().apply {
                    addProperty("name", cookie.name)
                    addProperty("value", cookie.value)
                    addProperty("domain", cookie.domain)
                    addProperty("path", cookie.path)
                })
            }
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<HttpCookie> =
        json.asJsonArray.map { element ->
            val cookie = element.asJsonObject
            HttpCookie(cookie["name"].asString, cookie["value"].asString).apply {
                cookie["domain"]?.takeUnless { it.isJsonNull }?.let { domain = it.asString }
                cookie["path"]?.takeUnless { it.isJsonNull }?.let { path = it.asString }
            }
        }
}
