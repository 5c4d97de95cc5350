package com.zenvalix.utils

import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.services.readErrors
import com.zenvalix.util.helpers.NetworkHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * Default rxErrorHandler
 *
 * Retry is triggered by a [NetworkingEvents] carrying the error's UUID.
 *
 * @param lifecycleOwnerProvider a [LifecycleOwnerProvider] with current lifecycle owner (activity or fragment)
 * @param viewProvider a [ViewProvider] with current view representation
 */
class DefaultRxErrorHandler(
    private val lifecycleOwnerProvider: LifecycleOwnerProvider,
    private val viewProvider: ViewProvider,
    private val isFromCart : Boolean
) : RxErrorHandler() {

    /**
     * Never errors; emits true once a NetworkingEvents whose uuid equals errorUUID arrives,
     * registered on the main thread against the current lifecycle owner.
     */
    override fun onRetry(errorUUID: UUID, counter: Int): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            lifecycleOwnerProvider.get().registerForSingleEvent<NetworkingEvents>({ event -> (event.uuid == errorUUID) }) {
                emitter.onSuccess(true)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())

    override fun showErrorAction(throwable: Throwable, counter: Int): UUID? {
        val view = viewProvider.get()
        // Returns the UUID that a later retry event must carry to resume the chain matching it in
        // onRetry.
        return view.let { NetworkHelper.onResponseFailure(it, readErrors(throwable),isFromCart) }
    }
}
