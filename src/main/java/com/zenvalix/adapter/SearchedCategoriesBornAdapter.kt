/*
 * Shows searched categories as tappable rows and passes taps to the provider. Each bound row
 * stores its SearchCategory as the root view's tag. The adapter itself is the shared click
 * listener, so onClick reads that tag back to learn which category was tapped.
 */
package com.zenvalix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.adapter.viewHolder.SearchedCategoryViewHolder
import com.zenvalix.model.azaApi.search.SearchCategory

class SearchedCategoriesBornAdapter(provider: SearchedCategoriesAdapterProvider) : BaseBornAdapter<SearchedCategoryViewHolder, SearchedCategoriesAdapterProvider>(provider), View.OnClickListener {

    /**
     * Expects a view whose tag was set in onBindViewHolder; a missing tag or a tag of another type
     * makes the cast fail.
     */
    override fun onClick(v: View) {
        val category = v.tag as SearchCategory
        provider.onCategoryClicked(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchedCategoryViewHolder {
        val view = LayoutInflater.from(provider.context).inflate(
                R.layout.search_item_category,
                parent,
                false)
        return SearchedCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchedCategoryViewHolder, position: Int) {
        val category = provider.getItem(position)
        holder.setCategoryName(category.label)
        // The tag is reset on every bind, so a recycled view reports the category it currently
        // shows.
        holder.rootView.setTag(category)
        holder.rootView.setOnClickListener(this)
    }

}
