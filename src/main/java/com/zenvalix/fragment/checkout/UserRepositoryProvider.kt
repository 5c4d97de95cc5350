/*
 * Returns a UserRepository resolved from the component's Koin scope each time it is invoked, with
 * the optional qualifier and parameters passed straight to the lookup.
 */
package com.zenvalix.fragment.checkout

import android.content.ComponentCallbacks
import com.zenvalix.repository.userRepository.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserRepository {
    override fun invoke(): UserRepository {
        val scope = callbacks.getKoinScope()
        return scope.get(UserRepository::class, qualifier, parameters)
    }
}
