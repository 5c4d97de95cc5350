/*
 * Runs the task with provide's value only if check holds now.
 */
package com.zenvalix.tasks.gate

class GateDataTask<T>(private val condition: NotNullCondition<T>) {
    operator fun invoke(task: (T) -> Unit) {
        if (condition.check()) task(condition.provide())
    }
}
