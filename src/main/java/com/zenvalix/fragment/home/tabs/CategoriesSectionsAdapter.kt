/*
 * Shows menu sections as rows of text and passes the tapped node to onSectionClicked. Loading data
 * also reports the first section as if it were tapped, so the caller has content for it without a
 * tap; an empty list reports nothing.
 */
package com.zenvalix.fragment.home.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.util.ui.textview.TextViewB2b

class CategoriesSectionsAdapter(
    private val onSectionClicked: (MenuNode) -> Unit
) : RecyclerView.Adapter<CategoriesSectionsAdapter.SectionViewHolder>() {

    private var data: List<MenuNode> = emptyList()

    /**
     * Replaces the whole list. Each call reports its first section again, even if it is the same
     * as before.
     */
    fun setData(data: List<MenuNode>) {
        this.data = data
        notifyDataSetChanged()
        data.firstOrNull()?.let(onSectionClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_categories_sections, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val node = data[position]
        holder.text.text = node.label
        // The listener captures the node at bind time, so a recycled row reports the node it shows
        // now.
        holder.itemView.setOnClickListener { onSectionClicked(node) }
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextViewB2b = itemView.findViewById(R.id.text)
    }
}
