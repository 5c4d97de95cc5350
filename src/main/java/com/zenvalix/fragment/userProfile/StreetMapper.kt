package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse

import io.reactivex.rxjava3.functions.Function

/**
 * Maps the street search result to a match for the address being saved.
 */
class StreetMapper(
    private val addressToUpdate: ShipmentAddress
) : Function<NovaposhtaPointsResponse, Any> {
    // Returns the point whose trimmed address equals the trimmed street, or an empty list if none matches.
    override fun `apply`(it: NovaposhtaPointsResponse): Any {
        // Null items or no match yield an empty list, so a missing street does not fail the
        // stream.
        return it.items?.find { item ->
            item.getAddress()?.trim()?.let { address -> address == addressToUpdate.street?.trim() } ?: false
        } ?: emptyList<NovaposhtaPointForCity>()
    }
}
