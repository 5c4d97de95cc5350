/*
 * Pair of callbacks to show and then hide a connection error.
 */
package com.zenvalix.interfaces

interface ConnectionErrorHandler {
    fun onConnectionErrorShow()
    fun onConnectionErrorHide()
}
