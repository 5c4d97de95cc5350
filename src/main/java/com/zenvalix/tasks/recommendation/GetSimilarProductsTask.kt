/*
 * Loads products similar to one product code as a raw IxleraResponse; the code is fixed when the
 * task is constructed.
 */
package com.zenvalix.tasks.recommendation

import com.zenvalix.Application
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.model.ixlera.model.IxleraResponse
import com.zenvalix.tasks.base.RxApiDataTask
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class GetSimilarProductsTask(
        private val productCode: String
) : RxApiDataTask<IxleraResponse>() {
    /**
     * No event types are listed, so none are handed to the base task.
     */
    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf()

    override fun isDataValid(): Boolean {
        return getDataOrNull() != null
    }

    override fun loadData(): Single<IxleraResponse> = Application.ixleraApiManager.getSimilarProducts(productCode)
}
