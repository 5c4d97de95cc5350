package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Finds the first NovaPoshta point whose `zipCode` equals the `post` of [addressToUpdate].
 * Returns an empty list when there are no items or no point matches.
 */
internal class ZipCodeMatchMapper(
    private val addressToUpdate: ShipmentAddress,
) : Function<NovaposhtaPointsResponse, Any> {
    override fun apply(response: NovaposhtaPointsResponse): Any {
        val items = response.items
        val theItem =
            items?.firstOrNull {
                // A null zip code is skipped, so a null post matches nothing. The comparison is
                // exact and not trimmed.
                it.zipCode != null && it.zipCode == addressToUpdate.post
            }
        // Like the city matcher, this gives back either a point or an empty list.
        return theItem ?: emptyList<Any>()
    }
}
