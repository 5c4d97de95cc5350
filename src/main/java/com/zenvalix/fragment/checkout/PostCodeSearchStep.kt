/*
 * Ignores its input and searches post codes for the point held in the shared ref, matching the
 * results against the address being updated.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.ua.UAExtrasApi

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import kotlin.jvm.internal.Ref

class PostCodeSearchStep(private val api: UAExtrasApi, private val ref: Ref.ObjectRef<NovaposhtaPointForCity?>, private val addressToUpdate: ShipmentAddress) : Function<Any, SingleSource<*>> {
    /**
     * The ref is read when apply runs, so an earlier step must have set it; a null point sends an
     * empty refId.
     */
    override fun apply(np: Any): SingleSource<*> =
            api.searchPostCodes(phrase = "", refId = ref.element?.idRef ?: "")
                    .map(ZipCodeMatchMapper(addressToUpdate))
                    .onErrorResumeNext(ErrorMapper2)
}
