/*
 * Shows the LoadToast when the Single is subscribed and marks it as an error if the Single fails.
 */
package com.zenvalix.fragment.menu

import io.reactivex.rxjava3.core.Single
import net.steamcrafted.loadtoast.LoadToast

fun <T : Any> Single<T>.decorateWithLoader(loadToast: LoadToast, autoSuccess: Boolean = false): Single<T> {
    return doOnSubscribe { loadToast.show() }
        .doOnError { loadToast.error() }
        .doOnSuccess {
            // Without autoSuccess, the toast is left as it is on success.
            if (autoSuccess) loadToast.success()
        }
}
