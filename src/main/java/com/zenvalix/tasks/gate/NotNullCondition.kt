/*
 * Condition that can also supply a value; GateDataTask calls provide only after check succeeds.
 */
package com.zenvalix.tasks.gate

interface NotNullCondition<T> : Condition {
    override fun check(): Boolean
    fun provide(): T
}
