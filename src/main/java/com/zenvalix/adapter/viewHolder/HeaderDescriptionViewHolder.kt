/*
 * Inflates a row with a title and a description from the parent's context, and fills both texts in
 * bind.
 */
package com.zenvalix.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b

class HeaderDescriptionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.head_dest_item_view, parent, false)
) {
    private val header = itemView.findViewById<TextViewB2b>(R.id.head)
    private val desc = itemView.findViewById<TextViewB2b>(R.id.desc)

    /**
     * Both arguments default to null, so an omitted one writes null into its view instead of
     * keeping the old text.
     */
    fun bind(title: String? = null, description: String? = null) {
        header.text = title
        desc.text = description
    }
}
