/*
 * RecyclerView adapter listing menu nodes as expandable rows whose child items the view holder
 * builds. A tap on a row toggles its child list and arrow and then reports the node to
 * onCategoryClicked.
 */
package com.zenvalix.util.ui.recyclerView.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.util.ui.recyclerView.categories.viewHolders.CategoriesViewHolder

class CategoriesAdapter(
    private val context: Context,
    private val onCategoryClicked: (MenuNode) -> Unit
) : RecyclerView.Adapter<CategoriesViewHolder>() {

    private var data: List<MenuNode> = emptyList()

    /**
     * Only swaps the list reference; the caller must notify the adapter for the rows to redraw.
     */
    fun setData(data: ArrayList<MenuNode>) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.categories_item_view, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        val node = data[position]
        holder.nameTextView.text = node.label
        holder.buildItems(node)
        // Each bind starts collapsed with the arrow reset, so a recycled holder never keeps the
        // expanded state of the row it showed before.
        holder.items.visibility = View.GONE
        holder.arrow.setExpand(false)
        // The click listener captures this holder and node; the next bind replaces it, so taps
        // always report the node currently shown.
        holder.mainView.setOnClickListener {
            holder.items.visibility = if (holder.items.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            holder.arrow.toggle()
            onCategoryClicked(node)
        }
    }
}
