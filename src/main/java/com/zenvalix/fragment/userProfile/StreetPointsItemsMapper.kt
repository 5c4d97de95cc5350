/*
 * Unwraps a points response into its list of points, substituting a new empty list when items is
 * null.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

object StreetPointsItemsMapper : Function<NovaposhtaPointsResponse, List<NovaposhtaPointForCity>> {
    override fun apply(it: NovaposhtaPointsResponse): List<NovaposhtaPointForCity> = it.items ?: arrayListOf()
}
