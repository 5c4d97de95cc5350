/*
 * Fetches one product by the id given at construction and keeps the mapped response. Held data is
 * valid only when the response succeeded, and no event types are listed, so cache events do not
 * refresh it.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.product.ProductViewResponse
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

class GetProductTask(val productId: Long, private val apiDataSource: AzaApiConnection) : RxApiDataTask<AzaResponse<ProductViewResponse>>() {

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = emptyList()

    override fun isDataValid() = getDataOrNull()?.isSuccess ?: false

    override fun loadData() = apiDataSource.getProductById(productId).mapAzaResponse()


}
