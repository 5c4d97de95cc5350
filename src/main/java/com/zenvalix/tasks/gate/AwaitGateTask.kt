/*
 * Runs the task on mainScheduler once the condition holds. The condition is checked at once on an
 * io thread and, if false, every 300 ms after that. A null timeout lets the wait go on
 * indefinitely. Other errors are rethrown from the error handler.
 */
package com.zenvalix.tasks.gate

import com.zenvalix.utils.plusAssign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class AwaitGateTask(
    private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    private val timeout: Long? = 10000L,
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val condition: Condition,
) {
    operator fun invoke(task: () -> Unit) {
        Flowable.just(0)
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (condition.check())
                    Flowable.just(it)
                else
                    Flowable.just(it)
                        .delay(300L, TimeUnit.MILLISECONDS)
                        .repeatUntil {
                            condition.check()
                        }
            }
            .toList()
            // when a timeout is set, the chain stops waiting for the condition after it elapses,
            // and the task is skipped without an error
            .let { single -> timeout?.let { single.timeout(it, TimeUnit.MILLISECONDS, Schedulers.io()) } ?: single }
            .flatMapCompletable {
                Completable.defer {
                    task()
                    Completable.complete()
                }.subscribeOn(mainScheduler)
            }
            .subscribe({}, { if (it !is TimeoutException) throw it }).apply { compositeDisposable += this }
    }

    fun onCleared() {
        // clear disposes pending waits but leaves the composite usable, so later invokes are still
        // tracked. Because the composite can come from the caller, this also disposes any other
        // subscriptions added to it.
        compositeDisposable.clear()
    }
}
