package com.zenvalix.events

import androidx.lifecycle.LifecycleOwner
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.tasks.base.ApiDataTask
import com.zenvalix.tasks.base.RxApiDataTask

/**
 * Subscription is tied to this owner's lifecycle; EventBus decides when it stops delivering.
 */
fun <T : BaseEvent> LifecycleOwner.registerForBus(type: Class<T>, action: (T) -> Unit) {
    EventBus.listen(type, this, action)
}

/**
 * The action runs for an event that passes the filter; EventBus.listenSingle decides how often.
 */
fun <T : BaseEvent> LifecycleOwner.registerForSingleEvent(
    type: Class<T>,
    filter: (T) -> Boolean,
    action: (T) -> Unit
) {
    EventBus.listenSingle(type, this, filter, action)
}

fun <T : BaseEvent> LifecycleOwner.followEvents(type: Class<T>, action: (T) -> Unit) {
    EventBus.follow(type, this, action)
}

inline fun <reified T : BaseEvent> LifecycleOwner.registerForBus(noinline action: (T) -> Unit) {
    registerForBus(T::class.java, action)
}

inline fun <reified T : BaseEvent> LifecycleOwner.registerForSingleEvent(
    noinline filter: (T) -> Boolean,
    noinline action: (T) -> Unit
) {
    registerForSingleEvent(T::class.java, filter, action)
}

inline fun <reified T : BaseEvent> LifecycleOwner.followEvents(noinline action: (T) -> Unit) {
    followEvents(T::class.java, action)
}

/**
 * Registers one bus listener per type in correspondingEventsTypes, so an empty list registers
 * nothing.
 */
fun <T> LifecycleOwner.registerForBusWithApiTask(
    dataTask: ApiDataTask<T>,
    action: (event: Any) -> Unit
) {
    for (corresponding in dataTask.correspondingEventsTypes) {
        // The event is passed on as Any, so callers must check its type themselves.
        registerForBus(corresponding.java) {
            action(it)
        }
    }
}

fun <T> LifecycleOwner.registerForBusWithRxApiDataTask(
    dataTask: RxApiDataTask<T>,
    action: (event: Any) -> Unit
) {
    for (corresponding in dataTask.correspondingEventsTypes) {
        registerForBus(corresponding.java) {
            action(it)
        }
    }
}
