/*
 * Source-only marker linking a class or function to a deeplink endpoint; uriBuilder defaults to
 * the base DeeplinkUriBuilder class when none is given.
 */
package com.zenvalix.utils

import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class NavigationTarget(val source: DeeplinkEndpoints, val uriBuilder: KClass<out DeeplinkUriBuilder> = DeeplinkUriBuilder::class)
