/*
 * Fetches hot deals and keeps the mapped response. Data counts as valid only when the response
 * reports success, and with no event types listed, no cache event refreshes it.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.HotDealResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

internal class GetHotDealTask(private val apiDataSource: AzaApiConnection) : RxApiDataTask<AzaResponse<HotDealResponse>>() {
    override fun isDataValid() = getDataOrNull()?.isSuccess ?: false

    override fun loadData() = apiDataSource.getHotDeals().mapAzaResponse()

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = emptyList()
}
