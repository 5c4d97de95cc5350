package com.zenvalix.utils

import com.zenvalix.util.InterfaceImplementationException
import com.google.gson.Gson
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Empty or null checker for String?
 *
 * @return [Boolean]
 */
fun String?.isNotEmptyOrNull(): Boolean {
    return (this != null && this.length > 0)
}

fun String?._isNotEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}


fun <T> List<T>?._isNotEmpty(): Boolean {
    return this != null && !this.isEmpty()
}

fun <T> List<T>?._isEmpty(): Boolean {
    return this?.isEmpty() ?: true
}

fun <T> List<T>?.get_size(): Int {
    return this?.size ?: 0
}

inline fun <reified T> Any.castInterface(): T {
    // Throws InterfaceImplementationException rather than ClassCastException when this does not
    // implement T.
    return this as? T ?: throw InterfaceImplementationException(this, T::class)
}

/**
 * List or null extension for safety list get by position
 * @param position index to get else return null
 * @return [T] object or null
 */
fun <T> List<T>?.safeGet(position: Int?): T? {
    // Null position, null list or an out-of-range index all give null instead of throwing.
    return if (position != null && this != null && indices.contains(position)) this[position] else null
}

/**
 * Convert object to its json string representation
 * @param gson a [Gson] instance (default new Gson)
 */
fun Any.toJsonString(gson: Gson = Gson()): String {
    return gson.toJson(this)
}

/**
 * Build an object from json string representation using inline function reflection
 * @param gson a [Gson] instance (default new Gson)
 */
inline fun <reified T : Any> String.jsonParse(gson: Gson = Gson()): T {
    return gson.fromJson(this, T::class.java)
}



fun Any.isOneOf(list: List<KClass<*>>?): Boolean {
    list.orEmpty().forEach {
        // Exact class match first; sealed entries are searched through their direct subclasses
        // recursively.
        if (this::class == it) return true
        else if (it.isSealed) {
            if (this.isOneOf(it.sealedSubclasses)) return true
        }
    }
    // Falls back to subtype matching, so an instance of a subclass of any listed class also
    // counts; a null list gives false.
    return list
        ?.filter { this::class.isSubclassOf(it) }
        ?.count()
        ?.let {
            it > 0
        }
        ?: false
}

inline infix fun <T> T.ifNull(function: () -> Unit): T {
    if (this == null) {
        function()
    }
    // Returns the receiver unchanged so calls can be chained after the null side effect.
    return this
}
