/*
 * Adapts a Kotlin lambda into a LiveData Observer, and makes its equality depend on the wrapped
 * lambda rather than on the adapter object.
 */
package com.zenvalix.activity.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = this.function

    /**
     * Two adapters around the same lambda compare equal, so a fresh adapter can match an already
     * registered observer.
     */
    override fun equals(other: Any?): Boolean = (other is androidx.lifecycle.Observer<*>
            && other is FunctionAdapter
            && functionDelegate == other.functionDelegate)

    /**
     * The hash comes from the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
