/*
 * Loads recommended products from the Ixlera API manager for the SunriseManager ID; it matches the
 * bestsellers task except for the API call it makes.
 */
package com.zenvalix.tasks.recommendation

import com.zenvalix.Application
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.ixlera.model.IxleraProduct
import com.zenvalix.tasks.base.RxApiDataTask
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class GetRecommendationTask  : RxApiDataTask<List<IxleraProduct>>() {
    /**
     * A non-null list is valid even when it is empty.
     */
    override fun isDataValid(): Boolean {
        return getDataOrNull() != null
    }

    /**
     * Lists the same two event types as the bestsellers task: gender picked and user state.
     */
    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf(
            SimpleEvents.GenderPicked::class,
            CacheEvents.User.State::class
    )

    override fun loadData(): Single<List<IxleraProduct>> = Application.ixleraApiManager.getRecommendations(SunriseManager.getID())
}
