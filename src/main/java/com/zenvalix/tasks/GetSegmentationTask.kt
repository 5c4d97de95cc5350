/*
 * Fetches the rewards program segmentation and keeps the mapped response. CacheEvents.Segmentation
 * is its only event type, so only that event reaches the base handling. Data is valid only when
 * the response succeeded, and no data counts as invalid.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentationResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

class GetSegmentationTask(private val apiDataSource: AzaApiConnection) : RxApiDataTask<AzaResponse<RewardsSegmentationResponse>>() {

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf(CacheEvents.Segmentation::class)

    override fun isDataValid() = getDataOrNull()?.isSuccess
            ?: false

    override fun loadData() = apiDataSource.rewardsProgramSegmentation().mapAzaResponse()


}
