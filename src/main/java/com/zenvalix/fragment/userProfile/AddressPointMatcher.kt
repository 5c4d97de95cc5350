package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

class AddressPointMatcher(private val addressToUpdate: ShipmentAddress) : Function<NovaposhtaPointsResponse, Any> {
    // Yields the first point whose address matches the city, or an empty list when none does
    override fun apply(it: NovaposhtaPointsResponse): Any {
        return it.items?.find { point ->
            val trimmed = point.getAddress()?.trim()
            // Both sides are trimmed, and a point with null address never matches, even when the
            // city is null too.
            trimmed != null && trimmed == addressToUpdate.city?.trim()
        }
            ?: emptyList<NovaposhtaPointForCity>()
    }

}
