package com.zenvalix.fragment.userProfile

import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

class PostPointMatcher(private val addressToUpdate: ShipmentAddress) : Function<NovaposhtaPointsResponse, Any> {
    // Yields the first point with the address's post code, or an empty list when none does
    override fun apply(it: NovaposhtaPointsResponse): Any {
        // The null check keeps a null post code from matching points that lack one.
        return it.items?.find { it.zipCode != null && it.zipCode == addressToUpdate.post }
            ?: emptyList<NovaposhtaPointForCity>()
    }

}
