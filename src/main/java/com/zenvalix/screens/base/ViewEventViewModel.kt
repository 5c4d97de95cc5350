/*
 * Adds a hot stream of one-off view events of type T on top of the loading state; events are not
 * replayed to later subscribers.
 */
package com.zenvalix.screens.base

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

abstract class ViewEventViewModel<T : Any> : BaseViewModel() {

    // Events
    private val _viewEvents = PublishProcessor.create<T>()
    val viewEvents: Flowable<T> = _viewEvents

    fun postViewEvent(event: T) {
        // offer returns false and drops the event if a subscriber has no outstanding request.
        _viewEvents.offer(event)
    }

}
