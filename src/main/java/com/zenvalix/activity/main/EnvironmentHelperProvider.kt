/*
 * Resolves an EnvironmentHelper from the given component's Koin scope, using the optional
 * qualifier and parameters. This gives the component a deferred function it can hand to a lazy
 * delegate.
 */
package com.zenvalix.activity.main

import android.content.ComponentCallbacks
import com.zenvalix.manager.EnvironmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnvironmentHelperProvider internal constructor(
    private val backrefProvider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<EnvironmentHelper> {
    /**
     * A new scope lookup runs on every invocation, so any caching is left to whoever holds this
     * function.
     */
    override fun invoke(): EnvironmentHelper {
        return backrefProvider.getKoinScope().get(EnvironmentHelper::class, qualifier, parameters)
    }

}
