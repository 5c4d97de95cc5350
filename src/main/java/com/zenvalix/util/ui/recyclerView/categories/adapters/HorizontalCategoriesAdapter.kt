/*
 * Binds menu nodes into small category items for a horizontally scrolling list. It mirrors the
 * grid adapter, but uses a smaller layout and loads images without a cache. Every tap sends a
 * product list deeplink. HorizontalCategoriesViewHolder swaps this adapter's data through
 * bindItems.
 */
package com.zenvalix.util.ui.recyclerView.categories.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.recyclerView.categories.viewHolders.SingleCategoryViewHolder

class HorizontalCategoriesAdapter(
    var context: Context,
    var data: ArrayList<MenuNode>) : RecyclerView.Adapter<SingleCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleCategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_category_view_holder_view, parent, false)
        return SingleCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SingleCategoryViewHolder, position: Int) {
        holder.label.text = data[position].label
        val imgUrl = data[position].config?.nodeImage?.url
        ImageLoader.loadImageWithoutCacheForRecyclerView(context, imgUrl, holder.image)

        holder.rootView.setOnClickListener {
            // Unlike the grid adapter, this has no link check: a null link still navigates, with
            // null categoryId and params passed through.
            val link = data[position].link

            NavHelper.deeplinkUri(
                ProductListViewUri(
                    categoryId = link?.categoryId,
                    params = link?.params,
                    title = data[position].label,
                    link = data[position].url
                )
            ).sendEvent()
        }
    }
}
