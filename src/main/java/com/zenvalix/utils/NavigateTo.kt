/*
 * Source-only marker naming a target class for a property or class; runtime reflection cannot read
 * it.
 */
package com.zenvalix.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class NavigateTo(val targetClass: KClass<*>)
