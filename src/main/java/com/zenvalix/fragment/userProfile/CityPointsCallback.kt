/*
 * Handles the city points lookup for AddEditShipmentAddressFragment: a failure is reported through
 * the fragment's view, and a success opens a post-code search dialog keyed by the matched point.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper

class CityPointsCallback(private val fragment: AddEditShipmentAddressFragment) :
    AzaApiCallback<List<NovaposhtaPointForCity>>() {
    override fun onFailure(error: AzaApiError) {
        fragment.view?.run { NetworkHelper.onResponseFailure(this, error) }
    }

    override fun onResult(data: List<NovaposhtaPointForCity>) {
        // The tag is null when no point's description equals the localization text, and the dialog
        // then receives null as well.
        fragment.etStreet?.tag = data.find { it.description.equals(fragment.localizationField?.text) }?.idRef
        fragment.openSearchDialog(
            SearchDialog.newInstance(
                SEARCH_MODE_POSTCODE,
                fragment.etStreet?.tag as? String
            )
        )
    }
}
