/*
 * Fetches Instagram data with the arguments 1 and 0, without mapping. Held data is valid only when
 * isNotEmptyAndStatusSuccess() holds, and no cache event type refreshes it.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.model.azaApi.instagram.InstagramResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

internal class GetInstagramTask(private val apiDataSource: AzaApiConnection) : RxApiDataTask<InstagramResponse>() {

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = emptyList()

    override fun isDataValid() = getDataOrNull()?.isNotEmptyAndStatusSuccess() ?: false

    override fun loadData() = apiDataSource.getInstagram(1, 0)

}
