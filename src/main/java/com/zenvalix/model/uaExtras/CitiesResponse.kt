/*
 * Holds the list of city names, which may be null, so callers must check it.
 */
package com.zenvalix.model.uaExtras

data class CitiesResponse(val items: List<String>?)
