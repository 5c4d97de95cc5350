/*
 * Binds menu nodes into large category tiles, each showing a label and a lazily loaded image. A
 * tap opens a product list deeplink, but only when the node's link carries a category id or
 * params. HorizontalCategoriesViewHolder creates this adapter with an empty list. Its bindItems
 * later swaps in a new list and calls notifyDataSetChanged.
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

class GridCategoriesAdapter(
    var context: Context,
    var data: ArrayList<MenuNode> ) : RecyclerView.Adapter<SingleCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleCategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_category_big_view_holder_view, parent, false)
        return SingleCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SingleCategoryViewHolder, position: Int) {
        holder.label.text = data[position].label
        // Both config and nodeImage are nullable, so imgUrl may be null when a node has no image.
        val imgUrl = data[position].config?.nodeImage?.url
        ImageLoader.lazyLoadImage(context, imgUrl, holder.image)

        // The listener reads data[position] when the tap happens, using the position captured at
        // bind time.
        holder.rootView.setOnClickListener {
            // A node with no link, or a link with neither categoryId nor params, ignores the tap.
            data[position].link?.let { link ->
                if (link.categoryId != null || link.params != null) {
                    NavHelper.deeplinkUri(
                        ProductListViewUri(
                            categoryId = link.categoryId,
                            title = data[position].label,
                            params = link.params,
                            link = data[position].url
                        )
                    ).sendEvent()
                }
            }
        }
    }
}
