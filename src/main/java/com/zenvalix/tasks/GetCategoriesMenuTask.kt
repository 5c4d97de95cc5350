/*
 * Loads the categories menu and treats cached data as valid only when the last response is a
 * success.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.menu.MenuResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class GetCategoriesMenuTask(
    private val apiDataSource: AzaApiConnection,
) : RxApiDataTask<AzaResponse<MenuResponse>>() {
    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf(CacheEvents.Categories::class)

    override fun isDataValid(): Boolean {
        return getDataOrNull()?.isSuccess ?: false
    }

    override fun loadData(): Single<AzaResponse<MenuResponse>> {
        // Unlike the config task, this sets no scheduler, so the request runs on whatever
        // scheduler the subscriber chooses, such as the one in AppDataCollection.
        return apiDataSource.loadMenu()
            .mapAzaResponse()
    }
}
