/*
 * Handles the street points lookup for AddEditShipmentAddressFragment: a failure is reported on
 * its view, and a success tags the street field and opens a street search dialog.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper

class StreetPointsCallback(private val fragment: AddEditShipmentAddressFragment) :
    AzaApiCallback<List<NovaposhtaPointForCity>>() {
    override fun onFailure(error: AzaApiError) {
        fragment.view?.run { NetworkHelper.onResponseFailure(this, error) }
    }

    override fun onResult(data: List<NovaposhtaPointForCity>) {
        // The matched point's idRef is stored on the street field's tag and read back for the
        // dialog; when nothing matches, both get null.
        fragment.etStreet?.tag = data.find { it.description.equals(fragment.localizationField?.text) }?.idRef
        fragment.openSearchDialog(
            SearchDialog.newInstance(
                SEARCH_MODE_STREETS,
                fragment.etStreet?.tag as? String
            )
        )
    }
}
