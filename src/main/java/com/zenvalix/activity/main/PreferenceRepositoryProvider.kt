/*
 * Fetches the PreferenceRepository from the Koin scope of the given component when invoked,
 * passing on the qualifier and the lazily built parameters. Nothing is created until the function
 * is called.
 */
package com.zenvalix.activity.main

import android.content.ComponentCallbacks
import com.zenvalix.repository.PreferenceRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferenceRepositoryProvider internal constructor(
    private val backrefProvider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PreferenceRepository> {
    /**
     * Because resolution is deferred to this call, the provider itself can be built before the
     * scope is ready.
     */
    override fun invoke(): PreferenceRepository {
        return backrefProvider.getKoinScope().get(PreferenceRepository::class, qualifier, parameters)
    }

}
