/*
 * Fetches the user's points through the injected AzaApiConnection and wraps the result in an
 * AzaResponse with mapAzaResponse.
 */
package com.zenvalix.tasks.user

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.MyPointsResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class GetMyPointsTask(private val apiDataSource: AzaApiConnection)
    : RxApiDataTask<AzaResponse<MyPointsResponse>>() {
    /**
     * Valid only when data exists and its isSuccess is true; a missing result and a failed
     * response both give false.
     */
    override fun isDataValid(): Boolean {
        return getDataOrNull()?.isSuccess ?: false
    }

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf(
            CacheEvents.User.State::class
    )

    override fun loadData(): Single<AzaResponse<MyPointsResponse>> {
        return apiDataSource.getMyPoints()
                .mapAzaResponse()
    }
}
