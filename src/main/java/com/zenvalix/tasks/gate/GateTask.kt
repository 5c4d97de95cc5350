/*
 * Runs the task synchronously only if the condition holds at call time.
 */
package com.zenvalix.tasks.gate

class GateTask(private val condition: Condition) {
    operator fun invoke(task: () -> Unit) {
        if (condition.check()) task()
    }
}
