/*
 * Keeps loadData's first successful result in memory and returns it from invoke until it is
 * cleared. Callers match an event with isCorrespondingType and pass it to
 * onCorrespondingEventOccurred, which by default drops the cache so the next invoke reloads.
 */
package com.zenvalix.tasks.base

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.utils.isOneOf
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import timber.log.Timber

abstract class ApiDataTask<T : Any> {
    private var data: T? = null

    abstract fun loadData(): Single<T>

    abstract val correspondingEventsTypes: List<KClass<out BaseEvent>>

    open fun onCorrespondingEventOccurred(event: BaseEvent) = invalidateCache()

    fun isCorrespondingType(event: BaseEvent) = event.isOneOf(correspondingEventsTypes)

    fun invalidateCache() {
        Timber.e("invalidateCache of event ${this::class}")
        data = null
    }

    operator fun invoke(): Single<T> {
        return fromCacheOrFrom { loadData() }
    }

    private fun fromCacheOrFrom(function: () -> Single<T>): Single<T> {
        // The cache is read when invoke is called, not when the returned Single is subscribed.
        val result1 =
            data?.let { Single.just(it) }
        return result1
            ?: function().doOnSuccess { data = it }
    }
}
