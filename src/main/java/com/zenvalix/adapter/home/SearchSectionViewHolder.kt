/*
 * A home-screen row that holds only a search bar. Tapping its box sends the search deeplink event.
 * The click is wired once in init, and bind ignores its data.
 */
package com.zenvalix.adapter.home

import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseViewHolder
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.util.ui.search.SearchBar

class SearchSectionViewHolder(parent: ViewGroup) :
    BaseViewHolder<Any>(parent, R.layout.home_recycler_item_search) {

    init {
        itemView.findViewById<SearchBar>(R.id.search_bar)
            .apply {
            setOnBoxClickListener {
                NavHelper.endpoint(DeeplinkEndpoints.SEARCH).sendEvent()
            }
        }
    }

    override fun bind(data: Any?) {
    }
}
