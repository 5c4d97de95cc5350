/*
 * Pulls the points list out of a NovaPoshta response for an Rx map step, and uses an empty list
 * when items is null.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

internal object ResponseItemsMapper2 : Function<NovaposhtaPointsResponse, List<NovaposhtaPointForCity>> {
    override fun apply(response: NovaposhtaPointsResponse): List<NovaposhtaPointForCity> = response.items ?: ArrayList()
}
