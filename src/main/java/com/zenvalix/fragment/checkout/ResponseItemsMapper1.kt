package com.zenvalix.fragment.checkout

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.model.uaExtras.NovaposhtaPointsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Picks the items out of the response, defaulting to an empty list.
 */
internal object ResponseItemsMapper1 : Function<NovaposhtaPointsResponse, List<NovaposhtaPointForCity>> {
    /**
     * A null item list becomes a fresh empty list, so later steps never see null.
     */
    override fun apply(response: NovaposhtaPointsResponse): List<NovaposhtaPointForCity> =
        response.items ?: ArrayList()
}
