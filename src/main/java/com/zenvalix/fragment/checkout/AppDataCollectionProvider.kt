/*
 * Lazily fetches an AppDataCollection from the Koin scope of the given component, passing on the
 * optional qualifier and parameter factory. The lookup happens only when invoke runs.
 */
package com.zenvalix.fragment.checkout

import android.content.ComponentCallbacks
import com.zenvalix.tasks.AppDataCollection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppDataCollectionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppDataCollection {
    override fun invoke(): AppDataCollection {
        val scope = callbacks.getKoinScope()
        return scope.get(AppDataCollection::class, qualifier, parameters)
    }
}
