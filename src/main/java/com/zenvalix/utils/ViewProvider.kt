/*
 * Single-method interface that supplies a View on demand and can be written as a lambda.
 */
package com.zenvalix.utils

import android.view.View

fun interface ViewProvider {
    fun get(): View
}
