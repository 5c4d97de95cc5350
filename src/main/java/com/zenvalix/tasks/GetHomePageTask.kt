/*
 * Holds the home page response for one gender and reloads it on cache events. HomePage events pass
 * on to the base handling only when they match this gender and bring a new hash, while
 * AllHomePages events always pass. loadData sends the gender id and the hash of the held data.
 */
package com.zenvalix.tasks

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.homepage.HomePageResponse
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.GenderMapper
import com.zenvalix.services.aza.HomePageApi
import com.zenvalix.tasks.base.RxApiDataTask
import kotlin.reflect.KClass

class GetHomePageTask(
    val gender: Gender,
    private val genderMapper: GenderMapper,
    private val homePageApi: HomePageApi,
) : RxApiDataTask<AzaResponse<HomePageResponse>>() {

    override val correspondingEventsTypes: List<KClass<out BaseEvent>> =
        listOf(CacheEvents.HomePage::class, CacheEvents.AllHomePages::class)

    /**
     * Null before any data is held.
     */
    private fun getLastHash() = getDataOrNull()?.response?.getData()?.hash

    override fun onCorrespondingEventOccurred(event: BaseEvent) {
        if (event is CacheEvents.HomePage) {
            val homePageEvent: CacheEvents.HomePage = event
            // Genders are compared after besideNotSet(), the same mapping loadData uses, and an
            // event whose hash equals the held one is dropped.
            if (homePageEvent.gender.besideNotSet() == gender.besideNotSet() && homePageEvent.hash != getLastHash()) {
                super.onCorrespondingEventOccurred(event)
            }
        }
        if (event is CacheEvents.AllHomePages) {
            super.onCorrespondingEventOccurred(event)
        }
    }

    override fun isDataValid() = getDataOrNull()?.isSuccess ?: false

    private fun Gender.id() = genderMapper.getId(this)

    override fun loadData() = homePageApi.loadHomepage(
        kind = gender.besideNotSet().id(),
        hash = getLastHash()
    ).mapAzaResponse()

}
