/*
 * Gives the component a function that fetches the ListingRepo from its Koin scope. The optional
 * qualifier and parameter supplier decide which definition is resolved and which arguments it
 * receives.
 */
package com.zenvalix.activity.main

import android.content.ComponentCallbacks
import com.zenvalix.repository.ListingRepo
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ListingRepoProvider internal constructor(
    private val backrefProvider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ListingRepo> {
    /**
     * The lookup is repeated on each call, so the result depends on how the ListingRepo definition
     * is declared.
     */
    override fun invoke(): ListingRepo {
        return backrefProvider.getKoinScope().get(ListingRepo::class, qualifier, parameters)
    }

}
