package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

/**
 * Turns check failures into a value so the chain always reaches its consumer.
 */
class CheckOkFallback(
        private val checkOk: Ref.BooleanRef
) : Function<Throwable, SingleSource<out Any>> {
    // A failed address check marks the check as not passed; the chain continues with an empty point.
    override fun `apply`(it: Throwable): SingleSource<out Any> {
        // Only IllegalArgumentException marks the check as failed; other errors still continue
        // with checkOk unchanged.
        if (it is java.lang.IllegalArgumentException) checkOk.element = false
        return Single.just<Any>(NovaposhtaPointForCity())
    }
}
