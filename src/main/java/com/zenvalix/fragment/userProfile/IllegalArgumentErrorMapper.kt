/*
 * Replaces any upstream error with a Single that fails with a fresh IllegalArgumentException,
 * discarding the original throwable.
 */
package com.zenvalix.fragment.userProfile

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object IllegalArgumentErrorMapper : Function<Throwable, SingleSource<out Any>> {
    override fun apply(it: Throwable): SingleSource<out Any> = Single.error(IllegalArgumentException())

}
