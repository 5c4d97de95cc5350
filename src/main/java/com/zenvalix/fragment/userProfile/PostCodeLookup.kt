/*
 * Runs a post code search for the point held in ttt and ignores the incoming value. The response
 * is matched to addressToUpdate through PostPointMatcher, and any error is routed to
 * PostLookupErrorMapper.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.ua.UAExtrasApi

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

class PostCodeLookup(
    private val api: UAExtrasApi,
    private val ttt: Ref.ObjectRef<NovaposhtaPointForCity?>,
    private val addressToUpdate: ShipmentAddress
) : Function<Any, SingleSource<out Any>> {
    override fun `apply`(np: Any): SingleSource<out Any> {
        // If ttt holds no point, the id is an empty string.
        val idRef = ttt.element?.idRef.orEmpty()
        return api.searchPostCodes(
            "",
            idRef
        )
            .map(PostPointMatcher(addressToUpdate))
            .onErrorResumeNext(PostLookupErrorMapper)
    }
}
