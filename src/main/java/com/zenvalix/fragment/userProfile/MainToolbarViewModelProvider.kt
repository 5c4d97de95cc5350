/*
 * Produces MainActivityToolbarViewModel through Koin and keeps it in the view model store of an
 * owner picked when invoked, so that owner decides which screens share the instance.
 */
package com.zenvalix.fragment.userProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainToolbarViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> MainActivityToolbarViewModel {

    override fun invoke(): MainActivityToolbarViewModel {
        // The owner is produced on each call rather than captured at construction, so it only has
        // to exist by then.
        val owner = ownerProducer()
        // A null key stores the instance under Koin's default key, and extras fall back to the
        // fragment's defaults.
        return resolveViewModel(
            MainActivityToolbarViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
