package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Finds the first NovaPoshta point whose trimmed `address` equals the trimmed city of [addressToUpdate].
 * Returns an empty list when there are no items or no point matches.
 */
internal class CityMatchMapper(
    private val addressToUpdate: ShipmentAddress,
) : Function<NovaposhtaPointsResponse, Any> {
    override fun apply(response: NovaposhtaPointsResponse): Any {
        val items = response.items
        // The city is trimmed once. A null city never matches, because null addresses are skipped.
        val city = addressToUpdate.city?.trim()
        val theItem = items?.firstOrNull {
            val address = it.getAddress()?.trim()
            address != null && address == city
        }
        // The result type is Any, either the matched point or an empty list, so callers must check
        // which one they got.
        return theItem ?: emptyList<Any>()
    }
}
