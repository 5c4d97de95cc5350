/*
 * Loads the app config and keeps the latest mapped response in a behavior processor. That
 * processor feeds a success-only Flowable and a LiveData built from it, and getDataOrNull and
 * isDataValid read the cached response.
 */
package com.zenvalix.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.config.ConfigResponse
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.services.aza.AzaApiManagersInterface
import com.zenvalix.tasks.base.RxApiDataTask
import com.zenvalix.utils.filterSuccess
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

class GetAppConfigTask(
    private val managersApiDataSource: AzaApiManagersInterface,
) : RxApiDataTask<AzaResponse<ConfigResponse>>() {
    override val correspondingEventsTypes: List<KClass<out BaseEvent>> = listOf(CacheEvents.Config::class)
    /**
     * Holds the last response, successful or not, and replays it to new subscribers.
     */
    private val lastApiResponseStream = BehaviorProcessor.create<AzaResponse<ConfigResponse>>()

    val configStream: Flowable<AzaResponse.Success<ConfigResponse>> =
        lastApiResponseStream.filterSuccess()

    /**
     * LiveDataReactiveStreams subscribes to the stream only while the LiveData has active
     * observers.
     */
    val configLiveData: LiveData<AzaResponse.Success<ConfigResponse>> =
        LiveDataReactiveStreams.fromPublisher(configStream)

    override fun isDataValid(): Boolean {
        return getDataOrNull()?.isSuccess ?: false
    }

    override fun getDataOrNull(): AzaResponse<ConfigResponse>? {
        // Falls back to the LiveData value only while the processor holds nothing.
        return lastApiResponseStream.value ?: configLiveData.value
    }

    override fun loadData(): Single<AzaResponse<ConfigResponse>> {
        // Runs the request on the io scheduler. Every mapped response, failed or not, is pushed to
        // the processor, while a stream error pushes nothing.
        return managersApiDataSource.loadConfig()
            .subscribeOn(Schedulers.io())
            .mapAzaResponse()
            .doOnSuccess(::onSuccessUpdate)
    }

    private fun onSuccessUpdate(response: AzaResponse<ConfigResponse>) {
        lastApiResponseStream.offer(response)
    }
}
