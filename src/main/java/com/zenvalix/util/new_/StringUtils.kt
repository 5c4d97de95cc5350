/*
 * Null-safe check that a string is neither null nor empty.
 */
package com.zenvalix.util.new_

fun String?._isNotEmpty() = isNullOrEmpty().not()
