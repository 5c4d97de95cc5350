/*
 * Extends NavigationHandler so that five of the six routes can be default methods, each building a
 * fragment through its newInstance factory and handing it to nextFragment. Only showMyPoints has
 * no body, so every implementer must supply it, while the other routes may be used as they are or
 * overridden.
 */
package com.zenvalix.interfaces.routes

import com.zenvalix.fragment.LoyalInfoFragment
import com.zenvalix.fragment.OnlyLoyalFragment
import com.zenvalix.fragment.userProfile.AddEditInvoiceAddressFragment
import com.zenvalix.fragment.userProfile.AddEditShipmentAddressFragment
import com.zenvalix.fragment.userProfile.JoinLoyalFragment
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.navigation.NavigationHandler

interface MainRouter : NavigationHandler {
    /**
     * The nullable address goes straight to the factory, so a null here is passed on rather than
     * rejected.
     */
    fun showAddressEditionFragment(shippingAddress: ShipmentAddress?) {
        nextFragment(AddEditShipmentAddressFragment.newInstance(shippingAddress))
    }

    fun showInvoiceAddressEditionFragment(shippingAddress: InvoiceAddress?) {
        nextFragment(AddEditInvoiceAddressFragment.newInstance(shippingAddress))
    }

    fun showJoinLoyalProgramScreen(parameter: String?) {
        nextFragment(JoinLoyalFragment.newInstance(parameter))
    }

    /**
     * The only abstract route here; implementers decide how the points screen is reached.
     */
    fun showMyPoints()

    fun showOnlyLoyalFragment(clientUid: String?) {
        nextFragment(OnlyLoyalFragment.newInstance(clientUid))
    }

    fun showRewardsInfo() {
        nextFragment(LoyalInfoFragment.newInstance())
    }
}
