package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.mapNetworkErrors
import com.zenvalix.model.azaApi.returns.ReturnsAndExchangesResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

/**
 * Returns and exchanges belong to the current user, so any user cache event invalidates them.
 */
internal class GetMyReturnsAndExchangesTask(private val apiDataSource: AzaApiConnection) : RxApiDataTask<AzaResponse<ReturnsAndExchangesResponse>>() {

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = arrayListOf(CacheEvents.User::class)

    override fun isDataValid() = getDataOrNull()?.isSuccess ?: false

    /**
     * Failures become Error responses, except timeout and network errors, which fail the stream so
     * the caller's network handling offers a retry.
     */
    override fun loadData() = apiDataSource.getMyReturnsAndExchanges().mapAzaResponse().mapNetworkErrors()


}
