/*
 * Supplies a list of points, keeps a search phrase, and takes a picked item.
 */
package com.zenvalix.fragment.userProfile

import com.zenvalix.model.uaExtras.NovaposhtaPointForCity

interface SearchProvider {
    fun getData(): List<NovaposhtaPointForCity>

    fun onItemPicked(item: NovaposhtaPointForCity, phrase: String)

    fun setPhrase(phrase: String)

    fun getPhrase(): String
}
