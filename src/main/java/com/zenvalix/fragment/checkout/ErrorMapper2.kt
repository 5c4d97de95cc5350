package com.zenvalix.fragment.checkout

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Replaces any error with an [IllegalArgumentException] without a message.
 */
internal object ErrorMapper2 : Function<Throwable, SingleSource<out Any>> {
    /**
     * Discards the cause, so failures downstream always show up as a bare
     * IllegalArgumentException.
     */
    override fun apply(error: Throwable): SingleSource<out Any> = Single.error(IllegalArgumentException())
}
