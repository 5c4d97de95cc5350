/*
 * Handles a NovaPoshta points lookup for the checkout address screen. A failure is reported
 * against the fragment's view, if it has one. A success tags the street field with the matching
 * point's idRef and opens the postcode search.
 */
package com.zenvalix.fragment.checkout

import com.zenvalix.fragment.userProfile.SEARCH_MODE_POSTCODE
import com.zenvalix.fragment.userProfile.SearchDialog
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper

/**
 * Same as [PointSearchCallback1], but opens [SearchDialog] of type 2.
 */
class PointSearchCallback2(
    private val fragment: CheckoutAddressFragment,
) : AzaApiCallback<List<NovaposhtaPointForCity>>() {
    override fun onFailure(error: AzaApiError) {
        fragment.view?.let { NetworkHelper.onResponseFailure(it, error) }
    }

    override fun onResult(data: List<NovaposhtaPointForCity>) {
        // When no description matches, the tag becomes null and the dialog opens with no
        // preselected ref.
        fragment.etStreet?.let {
            val localizationText = fragment.localizationField?.text
            val city = data.find { item -> item.description.equals(localizationText) }
            it.tag = city?.idRef
        }
        val selectedRef = fragment.etStreet?.tag as? String
        fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_POSTCODE, selectedRef))
    }
}
