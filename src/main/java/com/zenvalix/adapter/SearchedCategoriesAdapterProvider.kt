/*
 * A provider of SearchCategory items whose subclasses must handle a tap on a category.
 */
package com.zenvalix.adapter

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.search.SearchCategory

abstract class SearchedCategoriesAdapterProvider : BaseAdapterProvider<SearchCategory>() {
    abstract fun onCategoryClicked(category: SearchCategory)
}
