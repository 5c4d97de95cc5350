/*
 * Extension functions that make a Completable, Single or Flowable deliver its results on the
 * Android main thread. Each also ends the subscription when the given LifecycleOwner reaches the
 * matching dispose event. Each returns an AutoDispose proxy, so callers subscribe on the returned
 * proxy rather than on the stream itself.
 */
package com.zenvalix.core

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

fun Completable.bindToLifecycle(lifecycle: LifecycleOwner): CompletableSubscribeProxy {
    // observeOn is applied before to(), so every callback of the returned proxy runs on the main
    // thread.
    return this
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                    AutoDispose.autoDisposable<Any>(
                            AndroidLifecycleScopeProvider.from(lifecycle)
                    )
            )
}

fun <T : Any> Single<T>.bindToLifecycle(lifecycle: LifecycleOwner): SingleSubscribeProxy<T> {
    return this
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                    AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(lifecycle)
                    )
            )
}

fun <T : Any> Flowable<T>.bindToLifecycle(lifecycle: LifecycleOwner): FlowableSubscribeProxy<T> {
    return this
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                    AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(lifecycle)
                    )
            )
}
