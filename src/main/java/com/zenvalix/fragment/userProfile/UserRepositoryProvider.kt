/*
 * Defers a Koin lookup of UserRepository until it is called, resolving it in the scope bound to
 * the supplied component.
 */
package com.zenvalix.fragment.userProfile

import android.content.ComponentCallbacks
import com.zenvalix.repository.userRepository.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(
    private val provider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserRepository {
    override fun invoke(): UserRepository {
        // The qualifier and parameters given at construction apply to every lookup.
        return provider.getKoinScope().get(UserRepository::class, qualifier, parameters)
    }
}
