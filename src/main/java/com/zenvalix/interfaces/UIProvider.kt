/*
 * Two overloads for running work on the UI thread, taking either a Runnable or a lambda.
 */
package com.zenvalix.interfaces

interface UIProvider {
    fun runOnUIThread(runnable: Runnable?)

    fun runOnUIThread(action: () -> Unit)
}
