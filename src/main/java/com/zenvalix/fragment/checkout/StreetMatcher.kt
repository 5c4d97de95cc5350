package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse

import io.reactivex.rxjava3.functions.Function

/**
 * Yields either a matching point or an empty list, never null, so the result is always a non-null
 * value.
 */
class StreetMatcher(private val addressToUpdate: ShipmentAddress) : Function<NovaposhtaPointsResponse, Any> {
    // Returns the point whose address equals the street, or an empty list when none matches
    override fun apply(it: NovaposhtaPointsResponse) =
            it.items?.firstOrNull { pointForCity -> pointForCity.getAddress()?.trim()?.equals(addressToUpdate.street?.trim()) == true } ?: listOf<Any>()

}
