/*
 * Produces the PreferenceRepository only when invoked, by resolving it from the Koin scope bound
 * to the given component. Any qualifier and parameter factory supplied at construction are
 * forwarded.
 */
package com.zenvalix.fragment.checkout

import android.content.ComponentCallbacks
import com.zenvalix.repository.PreferenceRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferenceRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PreferenceRepository {
    override fun invoke(): PreferenceRepository {
        val scope = callbacks.getKoinScope()
        return scope.get(PreferenceRepository::class, qualifier, parameters)
    }
}
