/*
 * Null-safe list helpers: a null list is empty, with size zero.
 */
package com.zenvalix.util.new_

fun <T> List<T>?._isNotEmpty() = this?.isNotEmpty() ?: false
val <T> List<T>?._size: Int get() = this?.size ?: 0
