/*
 * Waits on an io thread until the condition holds, then runs the task on mainScheduler with the
 * value from provide. The wait stops silently after timeout milliseconds. Each returned Disposable
 * is also tracked, so onCleared stops all pending waits.
 */
package com.zenvalix.tasks.gate

import com.zenvalix.utils.plusAssign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class AwaitForDataGateTask<T : Any>(
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val timeout: Long = 10000L,
    private val condition: NotNullCondition<T>,
) {
    private val compositeDisposable = CompositeDisposable()

    operator fun invoke(task: (T) -> Unit): Disposable {
        return Flowable.just(0)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // The first check runs only after a 300 ms delay and then every 300 ms, so the
                // default 10000 ms timeout allows about 33 checks.
                Flowable.just(it)
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .repeatUntil {
                        condition.check()
                    }
                    .map {
                        condition.provide()
                    }
            }
            .toList()
            .map { it.last() }
            .timeout(timeout, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMapCompletable {
                Completable.defer {
                    task(it)
                    Completable.complete()
                }.subscribeOn(mainScheduler)
            }
            .subscribe({}, { if (it !is TimeoutException) throw it }).apply { compositeDisposable += this }
    }

    fun onCleared() {
        // dispose, unlike clear, also disposes any Disposable added later, so invokes after this
        // never run their task.
        compositeDisposable.dispose()
    }
}
