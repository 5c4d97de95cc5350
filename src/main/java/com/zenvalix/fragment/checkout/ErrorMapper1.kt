package com.zenvalix.fragment.checkout

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Replaces any error with an [IllegalArgumentException] without a message.
 */
internal object ErrorMapper1 : Function<Throwable, SingleSource<out Any>> {
    /**
     * The original error and its message are dropped.
     */
    override fun apply(error: Throwable): SingleSource<out Any> = Single.error(IllegalArgumentException())
}
