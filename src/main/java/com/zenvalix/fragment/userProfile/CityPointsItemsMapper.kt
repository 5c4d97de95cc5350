/*
 * Extracts the points from a points response, giving a new empty list when items is null, so
 * consumers never receive null.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

object CityPointsItemsMapper : Function<NovaposhtaPointsResponse, List<NovaposhtaPointForCity>> {
    override fun apply(it: NovaposhtaPointsResponse): List<NovaposhtaPointForCity> = it.items ?: arrayListOf()
}
