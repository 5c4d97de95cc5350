/*
 * Ignores the throwable and only switches the fragment's load toast to its error state on the UI
 * thread.
 */
package com.zenvalix.fragment.checkout

import io.reactivex.rxjava3.functions.Consumer

class LoadToastErrorConsumer(private val fragment: CheckoutAddressFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        fragment.activity?.runOnUiThread { fragment.loadToast?.error() }
    }
}
