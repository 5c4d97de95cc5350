package com.zenvalix.events

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.tasks.AppDataCollection

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

object EventBus {
    private lateinit var eventTaskInvalidationMapper : IEventTaskInvalidationMapper
    private lateinit var appDataCollection : AppDataCollection

    private val publisher: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()
    private val behavior: FlowableProcessor<Any> = BehaviorProcessor.create<Any>().toSerialized()
    private val defaultScheduler: Scheduler = Schedulers.newThread()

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
        behavior.onNext(item)
    }

    fun <T : BaseEvent> listen(type: Class<T>, lifecycle: LifecycleOwner, action: (T) -> Unit) {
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

    fun <T : BaseEvent> listenWithDisposable(type: Class<T>): Flowable<T> {
        return publisher
            .onBackpressureBuffer()
            .subscribeOn(defaultScheduler)
            .ofType(type)
    }

    fun <T : BaseEvent> follow(type: Class<T>, lifecycle: LifecycleOwner, action: (T) -> Unit) {
        behavior
            .subscribeOn(defaultScheduler)
            .ofType(type)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { event -> action(event) },
                { error -> error.printStackTrace() })
    }


}
