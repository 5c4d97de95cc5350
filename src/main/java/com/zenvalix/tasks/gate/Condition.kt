/*
 * Single yes-or-no check that the gate tasks use to decide whether a task may run.
 */
package com.zenvalix.tasks.gate

fun interface Condition {
    fun check():Boolean
}
