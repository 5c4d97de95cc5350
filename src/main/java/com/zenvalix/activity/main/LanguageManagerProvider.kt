/*
 * Resolves the LanguageManager from the Koin scope tied to the given component each time it is
 * called. Both the optional qualifier and the parameter supplier are forwarded to that lookup.
 */
package com.zenvalix.activity.main

import android.content.ComponentCallbacks
import com.zenvalix.manager.LanguageManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LanguageManagerProvider internal constructor(
    private val backrefProvider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LanguageManager> {
    /**
     * Koin throws if no matching definition exists in the scope, so the failure shows up at call
     * time.
     */
    override fun invoke(): LanguageManager {
        return backrefProvider.getKoinScope().get(LanguageManager::class, qualifier, parameters)
    }

}
