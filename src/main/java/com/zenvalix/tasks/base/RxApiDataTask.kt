/*
 * Caches loadData's result in lastApiCallResponse and pushes each non-null result into a
 * BehaviorProcessor, exposed as apiCallStream and as LiveData, so subscribers get the latest value
 * and later updates. Invalidation on matching events clears only the field, and the stream keeps
 * its last item. needForReload combines the cache state with the subclass's isDataValid.
 */
package com.zenvalix.tasks.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.utils.isOneOf
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import kotlin.reflect.KClass
import timber.log.Timber

abstract class RxApiDataTask<T : Any> {

    abstract fun loadData(): Single<T>

    abstract val correspondingEventsTypes: List<KClass<out BaseEvent>>
    abstract fun isDataValid(): Boolean

    open fun onCorrespondingEventOccurred(event: BaseEvent) = invalidateCache()

    fun isCorrespondingType(event: BaseEvent) = event.isOneOf(correspondingEventsTypes)

    fun invalidateCache() {
        Timber.e("invalidateCache of event ${this::class}")
        lastApiCallResponse = null
    }

    var lastApiCallResponse: T? = null
        set(value) {
            field = value
            value?.let { _apiCallStream.offer(it) }
        }
    private val _apiCallStream = BehaviorProcessor.create<T>()
    val apiCallStream: Flowable<T> = _apiCallStream
    val liveData: LiveData<T> = LiveDataReactiveStreams.fromPublisher(_apiCallStream)

    /**
     * After invalidateCache this can still return the old result through liveData.value, since
     * only the field is cleared.
     */
    open fun getDataOrNull(): T? = lastApiCallResponse ?: liveData.value

    operator fun invoke(): Single<T> {
        return fromCacheOrFrom {
            loadData()
        }
    }

    private fun fromCacheOrFrom(function: () -> Single<T>): Single<T> {
        // defer reads the cache at each subscription, not when invoke is called.
        return Single.defer {
            lastApiCallResponse?.let { Single.just(it) }
                ?: function().doOnSuccess { lastApiCallResponse = it }
        }
    }

    val needForReload
        get() = getDataOrNull() == null
                || isDataValid().not()
}
