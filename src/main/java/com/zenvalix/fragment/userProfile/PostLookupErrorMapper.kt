/*
 * Turns every upstream failure into a Single error carrying a new IllegalArgumentException, so the
 * cause and its message are lost.
 */
package com.zenvalix.fragment.userProfile

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object PostLookupErrorMapper : Function<Throwable, SingleSource<out Any>> {
    override fun apply(it: Throwable): SingleSource<out Any> = Single.error(IllegalArgumentException())

}
