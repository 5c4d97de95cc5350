/*
 * Receives SearchDialog results: a picked row with its mode and text, or nothing available.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity

interface SearchDialogListener {
    fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?)

    fun onNoItemsAvailable()
}
