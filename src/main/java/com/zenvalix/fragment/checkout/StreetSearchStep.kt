/*
 * Ignores its input and searches streets for the point held in the shared ref; StreetMatcher
 * yields the point whose trimmed address equals the street, or else an empty list.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.ua.UAExtrasApi

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

class StreetSearchStep(private val api: UAExtrasApi, private val ref: Ref.ObjectRef<NovaposhtaPointForCity?>, private val addressToUpdate: ShipmentAddress) : Function<Any, SingleSource<*>> {
    /**
     * A null point sends an empty idRef, and any error becomes an IllegalArgumentException.
     */
    override fun apply(np: Any): SingleSource<*> =
            api.searchStreets(phrase = "", idRef = ref.element?.idRef ?: "")
                    .map(StreetMatcher(addressToUpdate))
                    .onErrorResumeNext(StreetSearchErrorHandler)

}
