/*
 * Supplies a GenderRepository on demand by asking the Koin scope of the given component. The
 * qualifier and the parameter producer are passed unchanged to that lookup.
 */
package com.zenvalix.activity.main

import android.content.ComponentCallbacks
import com.zenvalix.repository.GenderRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GenderRepositoryProvider internal constructor(
    private val backrefProvider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GenderRepository> {
    /**
     * The parameter producer, if given, is evaluated by Koin at lookup time, not when the provider
     * is built.
     */
    override fun invoke(): GenderRepository {
        return backrefProvider.getKoinScope().get(GenderRepository::class, qualifier, parameters)
    }

}
