/*
 * Runs a street search for the point held in ttt and ignores the incoming value. StreetMapper
 * matches the result against addressToUpdate's street, and StreetErrorHandler turns any failure
 * into an IllegalArgumentException.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.ua.UAExtrasApi

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

class StreetLookup(
    private val api: UAExtrasApi,
    private val ttt: Ref.ObjectRef<NovaposhtaPointForCity?>,
    private val addressToUpdate: ShipmentAddress
) : Function<Any, SingleSource<out Any>> {
    override fun `apply`(np: Any): SingleSource<out Any> {
        val idRef = ttt.element?.idRef.orEmpty()
        return api.searchStreets(
            "",
            idRef
        )
            .map(StreetMapper(addressToUpdate))
            .onErrorResumeNext(StreetErrorHandler)
    }
}
