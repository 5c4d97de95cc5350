/*
 * Declares one check on whether an address is acceptable for checkout.
 */
package com.zenvalix.model.special

import com.zenvalix.model.azaApi.checkout.AddressToCheckout

interface AddressValidator {

    fun checkForCheckout(address: AddressToCheckout): Boolean

}
