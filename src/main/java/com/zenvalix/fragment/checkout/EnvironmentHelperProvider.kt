/*
 * Provides an EnvironmentHelper on demand by asking the Koin scope of the supplied component. The
 * optional qualifier and parameter factory are passed through unchanged when invoke is called.
 */
package com.zenvalix.fragment.checkout

import android.content.ComponentCallbacks
import com.zenvalix.manager.EnvironmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnvironmentHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EnvironmentHelper {
    override fun invoke(): EnvironmentHelper {
        val scope = callbacks.getKoinScope()
        return scope.get(EnvironmentHelper::class, qualifier, parameters)
    }
}
