package com.zenvalix.activity.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Completable

/**
 * Single point for checkout state.
 * Initiate first requests, validate input.
 */
interface ICheckoutController {

    /**
     * Completes once user and cart data are available.
     */
    fun startCheckoutFlow(): Completable

    fun provideFragmentForStep(step: Int): Fragment

    fun startPaymentFlow(): Completable

    fun isAddressStepValid(): Boolean

    fun nextStep()

    fun previousStep()

    /**
     * Current 1-based step; observers get the value that provideFragmentForStep expects.
     */
    val checkoutStep: LiveData<Int>
}
