/*
 * Routes app events to lifecycle-bound listeners through RxJava processors. post first hands each
 * event to the invalidation mapper and the data collection, then emits it on one shared publish
 * stream and on a replaying per-class stream. listen, listenSingle and listenWithDisposable read
 * the publish stream, so they only get events posted after they subscribe, while follow also
 * receives the last event already posted for its class. initialize must run with both dependencies
 * before the first post.
 */
package com.zenvalix.events

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.tasks.base.ApiDataTask
import com.zenvalix.tasks.base.RxApiDataTask

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

object EventBus {
    /**
     * Stays unset until initialize gets a non-null mapper; post before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventTaskInvalidationMapper : IEventTaskInvalidationMapper
    private lateinit var appDataCollection : AppDataCollection

    /**
     * toSerialized lets post be called from several threads at once without breaking the
     * processor's onNext contract.
     */
    private val publisher: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()
    /** One behavior processor per event type, so each keeps the last event of its own type. */
    private val behaviors = ConcurrentHashMap<Class<*>, FlowableProcessor<Any>>()
    /**
     * Keyed by the exact runtime class, created on first use by post or follow, and reused
     * afterwards.
     */
    private fun behavior(type: Class<*>) = behaviors.getOrPut(type) { BehaviorProcessor.create<Any>().toSerialized() }
    private val defaultScheduler: Scheduler = Schedulers.newThread()

    /**
     * A null argument leaves that dependency as it was, so a second call can replace just one of
     * them.
     */
    fun initialize(eventTaskInvalidationMapper: IEventTaskInvalidationMapper?, appDataCollection : AppDataCollection?){
        if (eventTaskInvalidationMapper!= null){
            this.eventTaskInvalidationMapper = eventTaskInvalidationMapper
        }
        if(appDataCollection != null){
            this.appDataCollection = appDataCollection
        }
    }

    fun <T : BaseEvent> post(item: T) {
        Timber.e("Event: ${item::class.simpleName}")
        eventTaskInvalidationMapper.invalidateFor(item)
        appDataCollection.onCorrespondingEventOccurred(item)
        publisher.onNext(item)
        // Because the key is the posted object's own class, follow on a parent type does not see
        // subclass events: posting a subclass stores it under the subclass's key, while follow on
        // the parent reads the parent's processor.
        behavior(item::class.java).onNext(item)
    }

    fun <T : BaseEvent> listen(type: Class<T>, lifecycle: LifecycleOwner, action: (T) -> Unit) {
        // onBackpressureBuffer queues events while a slow listener catches up instead of failing.
        // ofType passes subclasses of type too, and AutoDispose ends the subscription at the
        // lifecycle's matching end event.
        publisher
            .onBackpressureBuffer()
            .subscribeOn(defaultScheduler)
            .ofType(type)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { event -> action(event) },
                { error -> error.printStackTrace() })
    }
    /**
     * firstOrError takes only the first event that passes filter and then ends the subscription,
     * so action runs at most once.
     */
    fun <T : BaseEvent> listenSingle(type: Class<T>,  lifecycle: LifecycleOwner, filter: (T) -> Boolean, action: (T) -> Unit) {
        Timber.e("Try to subscribeSingle")
        publisher
            .onBackpressureBuffer()
            .subscribeOn(defaultScheduler)
            .ofType(type)
            .filter { filter(it) }
            .firstOrError()
            .doOnSubscribe{Timber.e("onSubscribed for eventSingle")}
            .doFinally{Timber.e("SingleEvent subscription ended")}
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { event -> action(event) },
                { error -> Timber.e("SingleError: ${error::class.simpleName}"); error.printStackTrace() })
    }

    /**
     * Unlike listen, this has no lifecycle binding and no observeOn to the main thread, so the
     * caller must dispose the subscription and handle threading itself.
     */
    fun <T : BaseEvent> listenWithDisposable(type: Class<T>): Flowable<T> {
        return publisher
            .onBackpressureBuffer()
            .subscribeOn(defaultScheduler)
            .ofType(type)
    }

    /**
     * A BehaviorProcessor replays its last stored event as soon as a listener subscribes. Unlike
     * listen, this chain adds no onBackpressureBuffer.
     */
    fun <T : BaseEvent> follow(type: Class<T>, lifecycle: LifecycleOwner, action: (T) -> Unit) {
        behavior(type)
            .subscribeOn(defaultScheduler)
            .ofType(type)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { event -> action(event) },
                { error -> error.printStackTrace() })
    }


}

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

/**
 * The reified T supplies the Class, so a call can be written as registerForBus<SomeEvent> { }.
 */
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
fun <T : Any> LifecycleOwner.registerForBusWithApiTask(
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

/**
 * Works the same way as the ApiDataTask version: one listener per type in
 * correspondingEventsTypes, with each event passed on as Any.
 */
fun <T : Any> LifecycleOwner.registerForBusWithRxApiDataTask(
    dataTask: RxApiDataTask<T>,
    action: (event: Any) -> Unit
) {
    for (corresponding in dataTask.correspondingEventsTypes) {
        registerForBus(corresponding.java) {
            action(it)
        }
    }
}
