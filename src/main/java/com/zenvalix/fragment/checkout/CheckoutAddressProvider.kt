/*
 * Exposes a checkout address, which an implementer may leave null.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.checkout.AddressToCheckout

interface CheckoutAddressProvider {
    val address: AddressToCheckout?
}
