/*
 * Supplies EnvironmentHelper by querying the component's Koin scope when invoked, so the lookup
 * waits until a caller asks for it.
 */
package com.zenvalix.fragment.userProfile

import android.content.ComponentCallbacks
import com.zenvalix.manager.EnvironmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EnvironmentHelperProvider(
    private val provider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EnvironmentHelper {
    override fun invoke(): EnvironmentHelper {
        // Whether repeated calls share one instance depends on how EnvironmentHelper is declared
        // in Koin.
        return provider.getKoinScope().get(EnvironmentHelper::class, qualifier, parameters)
    }
}
