/*
 * Resolves PreferenceRepository from the Koin scope of the wrapped component each time it is
 * called, passing through the optional qualifier and parameters.
 */
package com.zenvalix.fragment.userProfile

import android.content.ComponentCallbacks
import com.zenvalix.repository.PreferenceRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreferenceRepositoryProvider(
    private val provider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PreferenceRepository {
    override fun invoke(): PreferenceRepository {
        // The lookup throws if Koin has no matching definition.
        return provider.getKoinScope().get(PreferenceRepository::class, qualifier, parameters)
    }
}
