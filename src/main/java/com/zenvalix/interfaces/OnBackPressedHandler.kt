/*
 * Single back press hook that returns a Boolean status to its caller.
 */
package com.zenvalix.interfaces

interface OnBackPressedHandler {
    fun onBackPressed(): Boolean
}
