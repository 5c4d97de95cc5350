/*
 * Acts as a lazy factory that looks up AppDataCollection in the Koin scope of the given component
 * every time it is invoked.
 */
package com.zenvalix.fragment.userProfile

import android.content.ComponentCallbacks
import com.zenvalix.tasks.AppDataCollection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppDataCollectionProvider(
    private val provider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppDataCollection {
    override fun invoke(): AppDataCollection {
        // A null qualifier selects the unqualified definition, and null parameters pass nothing
        // extra to it.
        return provider.getKoinScope().get(AppDataCollection::class, qualifier, parameters)
    }
}
