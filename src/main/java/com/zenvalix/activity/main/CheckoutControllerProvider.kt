/*
 * Resolves the checkout controller from the Koin scope of the given component each time it is
 * invoked, passing on the optional qualifier and parameter factory.
 */
package com.zenvalix.activity.main

import android.content.ComponentCallbacks
import com.zenvalix.activity.checkout.ICheckoutController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckoutControllerProvider internal constructor(
    private val backrefProvider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ICheckoutController> {
    /**
     * Lookup happens on every call, not at construction, so the component's scope must exist by
     * the time this runs.
     */
    override fun invoke(): ICheckoutController {
        return backrefProvider.getKoinScope()
            .get(ICheckoutController::class, qualifier, parameters)
    }

}
