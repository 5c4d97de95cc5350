/*
 * Wraps a RecyclerView that shows one group of subcategories. The isGrid flag is fixed at
 * construction and picks both the adapter and the layout manager. True gives a two-column vertical
 * grid with GridCategoriesAdapter. False gives a horizontal list with HorizontalCategoriesAdapter.
 * bindItems then replaces the adapter's list and refreshes it.
 */
package com.zenvalix.util.ui.recyclerView.categories.viewHolders

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.util.ui.recyclerView.categories.adapters.GridCategoriesAdapter
import com.zenvalix.util.ui.recyclerView.categories.adapters.HorizontalCategoriesAdapter
import com.zenvalix.util.ui.textview.TextViewB2b

class HorizontalCategoriesViewHolder(itemView: View, private val isGrid: Boolean = false) : RecyclerView.ViewHolder(itemView) {
    /**
     * The adapter is typed generically, so bindItems casts it back. The casts always match because
     * both choices read the same isGrid value.
     */
    val adapter: RecyclerView.Adapter<*> = if (isGrid) GridCategoriesAdapter(itemView.context, arrayListOf()) else HorizontalCategoriesAdapter(itemView.context, arrayListOf())
    private val recycler: RecyclerView = itemView.findViewById(R.id.recycler)
    val nameTextView = itemView.findViewById<TextViewB2b>(R.id.tv_category_name)
    var items = arrayListOf<MenuNode>()

    init {
        if (isGrid) {
            // Two columns; with eight nodes, this makes four rows.
            val layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
        } else {
            recycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            recycler.adapter = adapter
        }
    }

    fun bindItems(list: ArrayList<MenuNode>) {
        // The same list reference goes to the adapter, so later changes to items also reach the
        // adapter's data.
        items = list
        if (isGrid) {
            (adapter as GridCategoriesAdapter).data = items
        } else {
            (adapter as HorizontalCategoriesAdapter).data = items
        }
        // A full refresh, because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }
}
