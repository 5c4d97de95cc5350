/*
 * Shared string constants used as tags; API is the only one.
 */
package com.zenvalix.utils

object Tags {

    const val API: String = "API"
}
