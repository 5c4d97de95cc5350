package com.zenvalix.fragment.checkout

import com.zenvalix.fragment.userProfile.SEARCH_MODE_STREETS
import com.zenvalix.fragment.userProfile.SearchDialog
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper

/**
 * Stores the [NovaposhtaPointForCity.idRef] of the point whose description equals the text of
 * `localizationField` in `etStreet.tag`, then opens [SearchDialog] of type 1 with that ref.
 */
class PointSearchCallback1(
    private val fragment: CheckoutAddressFragment,
) : AzaApiCallback<List<NovaposhtaPointForCity>>() {
    override fun onFailure(error: AzaApiError) {
        fragment.view?.let { NetworkHelper.onResponseFailure(it, error) }
    }

    override fun onResult(data: List<NovaposhtaPointForCity>) {
        fragment.etStreet?.let {
            val localizationText = fragment.localizationField?.text
            // The match is exact and case-sensitive, and the first equal description wins. A null
            // field text matches no point.
            val city = data.find { item -> item.description.equals(localizationText) }
            // With no match this writes null, so a ref from an earlier search is cleared.
            it.tag = city?.idRef
        }
        // The tag is read back as a String, so a missing field or a null tag opens the dialog
        // without a ref.
        val selectedRef = fragment.etStreet?.tag as? String
        fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_STREETS, selectedRef))
    }
}
