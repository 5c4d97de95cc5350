/*
 * Reified cast helpers in which a failed safe cast throws an exception instead of returning null.
 */
package com.zenvalix.util

inline fun <reified T : Any> Any.castInterface(): T {
    return this as? T
            ?: throw InterfaceImplementationException(this, T::class)
}

inline fun <reified F : Any> Any.cast() = this as? F
        ?: throw ClassCastException("${this::class.simpleName} cannot be cast to ${F::class.simpleName}")
