/*
 * Turns an error in the address check into a recoverable result, setting the shared checkOk flag
 * false only for IllegalArgumentException.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

class AddressCheckErrorHandler(private val checkOk: Ref.BooleanRef) : Function<Throwable, SingleSource<*>> {
    override fun apply(it: Throwable): SingleSource<Any> {
        if (it is IllegalArgumentException) checkOk.element = false
        // Any error, whatever its type, resumes with an empty point, so the chain goes on to its
        // next step.
        return Single.just(NovaposhtaPointForCity())
    }
}
