/*
 * Resolves the main toolbar view model through Koin, using the activity's ViewModelStore and
 * creation extras, so a new instance is built only if none is stored yet.
 */
package com.zenvalix.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityToolbarViewModelProvider internal constructor(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MainActivityToolbarViewModel> {
    override fun invoke(): MainActivityToolbarViewModel {
        // Using the activity's store scopes the view model to the activity, and the same instance
        // is returned again after configuration changes.
        val viewModelStore = activity.viewModelStore
        val extras: CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The key is passed as null, so the store key is left to Koin's default for this class and
        // qualifier.
        return resolveViewModel(
            MainActivityToolbarViewModel::class, viewModelStore, null, extras, qualifier, scope,
            parameters
        )
    }

}
