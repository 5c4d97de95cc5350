/*
 * Replaces any street lookup error with a new IllegalArgumentException and drops the original
 * cause. CheckOkFallback treats that type as a failed check.
 */
package com.zenvalix.fragment.userProfile

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object StreetErrorHandler : Function<Throwable, SingleSource<out Any>> {
    override fun `apply`(it: Throwable): SingleSource<out Any> {
        return Single.error<Any>(IllegalArgumentException())
    }
}
