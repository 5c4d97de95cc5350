/*
 * Caches loadData's result in a MutableLiveData, which also feeds observers through liveData, and
 * clears it on matching events like ApiDataTask. invoke lets only one load run at a time: while
 * requestPending is set, later calls poll every 100 ms until it clears and then call invoke again,
 * which by then may find the cached value. Cache writes go through postValue, so they land
 * asynchronously on the main thread.
 */
package com.zenvalix.tasks.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvalix.events.model.BaseEvent
import com.zenvalix.utils.filterNotNull
import com.zenvalix.utils.isOneOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

abstract class LiveDataApiDataTask<T : Any> {

    abstract fun loadData(): Single<T>

    abstract val correspondingEventsTypes: List<KClass<out BaseEvent>>

    open fun onCorrespondingEventOccurred(event: BaseEvent) = invalidateCache()

    fun isCorrespondingType(event: BaseEvent) = event.isOneOf(correspondingEventsTypes)

    fun invalidateCache() {
        Timber.e("invalidateCache of event ${this::class}")
        // Because postValue is asynchronous, an invoke made right after this call can still find
        // the old value and return it.
        _liveData.postValue(null)
    }

    private var requestPending = false

    operator fun invoke(): Single<T> {
        return fromCacheOrFrom {
            if (!requestPending) {
                updateRequestPendingState(true)
                // doFinally clears the flag on success, error or disposal of the load.
                loadData().doFinally { updateRequestPendingState(false) }
            } else
                // polls until the pending request has finished, then tries again
                Single.just(requestPending)
                    .subscribeOn(Schedulers.io())
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .repeatUntil { requestPending.not() }
                    .subscribeOn(Schedulers.io())
                    .toList()
                    .flatMap { invoke() }
        }
    }

    private fun setRequestPending(value: Boolean) {
        requestPending = value
    }

    private fun updateRequestPendingState(newState: Boolean) {
        when {
            !newState -> setRequestPending(newState)
            else -> setRequestPending(newState)

        }
    }

    @get:Inject
    val _liveData = MutableLiveData<T?>(null)
    val liveData = _liveData.filterNotNull()
    /**
     * Reads the cached value directly, without going through liveData.
     */
    val dataOrNull get() = _liveData.value

    private fun fromCacheOrFrom(function: () -> Single<T>): Single<T> {
        val result1 =
            _liveData.value?.let { Single.just(it) }
        // The loaded value reaches _liveData, and so dataOrNull, only once the main thread runs
        // the post.
        return result1 ?: function().doOnSuccess { _liveData.postValue(it) }
    }
}
