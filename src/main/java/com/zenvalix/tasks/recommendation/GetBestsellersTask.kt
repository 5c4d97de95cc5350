/*
 * Loads the bestseller product list from the Ixlera API manager for the ID that SunriseManager
 * returns, running inside the RxApiDataTask base.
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

class GetBestsellersTask : RxApiDataTask<List<IxleraProduct>>() {
    /**
     * Any loaded list counts as valid, an empty one included; only absent data is invalid.
     */
    override fun isDataValid(): Boolean {
        return getDataOrNull() != null
    }

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf(
            SimpleEvents.GenderPicked::class,
            CacheEvents.User.State::class
    )

    /**
     * The ID is read on each load, not when the task is built.
     */
    override fun loadData(): Single<List<IxleraProduct>> = Application.ixleraApiManager.getBestSellers(SunriseManager.getID())

}
