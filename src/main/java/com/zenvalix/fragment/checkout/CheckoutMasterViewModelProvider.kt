/*
 * Builds or reuses the CheckoutMasterFragmentViewModel on demand through Koin's resolveViewModel.
 * It uses the store of a lazily supplied owner, the fragment's Koin scope, and creation extras,
 * and none of these are read before invoke.
 */
package com.zenvalix.fragment.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckoutMasterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CheckoutMasterFragmentViewModel {
    override fun invoke(): CheckoutMasterFragmentViewModel {
        val viewModelStore = owner().viewModelStore
        // Extras from a producer take priority, and without a producer the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        // The third argument is the store key, which is left null here.
        return resolveViewModel(
            CheckoutMasterFragmentViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
