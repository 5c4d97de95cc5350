/*
 * Single entry point through which cart rows report user actions as events.
 */
package com.zenvalix.adapter.cart

interface CartFragmentAdapterCallback {
    fun handle(event: CartFragmentAdapterEvent)
}
