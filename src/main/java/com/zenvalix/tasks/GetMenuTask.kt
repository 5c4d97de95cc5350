/*
 * Fetches the main menu and keeps the mapped response. Data is valid only on a successful
 * response, and missing data counts as invalid. No cache event type is listed to refresh it.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.config.MainMenuResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

class GetMenuTask(private val apiDataSource: AzaApiConnection) : RxApiDataTask<AzaResponse<MainMenuResponse>>() {

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = emptyList()

    override fun isDataValid() = getDataOrNull()?.isSuccess ?: false

    override fun loadData() = apiDataSource.menu().mapAzaResponse()

}
