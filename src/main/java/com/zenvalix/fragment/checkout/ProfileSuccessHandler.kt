/*
 * After a successful profile save, moves checkout on only when the repository reports the address
 * filled, and otherwise shows the same error as a failed address check.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.model.azaApi.AzaResponse
import com.zenvalix.model.azaApi.user.UserProfileResponse

import com.zenvalix.R
import com.zenvalix.utils.ErrorMessageBuilder

class ProfileSuccessHandler(private val fragment: CheckoutAddressFragment) : (AzaResponse.Success<UserProfileResponse>) -> Unit {
    override fun invoke(success: AzaResponse.Success<UserProfileResponse>) {
        if (fragment.userRepository.checkAddressFilled) {
            fragment.initLoadToast().show()
            // The next step gets the response data, is bound to the fragment's lifecycle, and
            // reports its outcome on the load toast.
            with(fragment) { checkoutMasterFragmentViewModel.nextStep(success.response.data).bindToLifeCycle() }
                    .subscribe(
                            { fragment.activity?.runOnUiThread { fragment.loadToast?.success() } },
                            LoadToastErrorConsumer(fragment)
                    )
        } else {
            fragment.activity?.runOnUiThread { fragment.loadToast?.error() }
            ErrorMessageBuilder.withStringRes(R.string.check_addresses_error)
                    .show(fragment.requireView())
        }
    }
}
