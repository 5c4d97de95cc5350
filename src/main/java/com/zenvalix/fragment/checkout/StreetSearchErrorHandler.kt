/*
 * Replaces any street search error with an IllegalArgumentException, the type
 * AddressCheckErrorHandler turns into a false checkOk flag.
 */
package com.zenvalix.fragment.checkout

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object StreetSearchErrorHandler : Function<Throwable, SingleSource<*>> {
    override fun apply(it: Throwable): SingleSource<Any> = Single.error(IllegalArgumentException())
}
