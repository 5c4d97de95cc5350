/*
 * Holds the circular image, label and root view of one category tile. Both category adapters bind
 * text, images and tap listeners through these references.
 */
package com.zenvalix.util.ui.recyclerView.categories.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b
import de.hdodenhof.circleimageview.CircleImageView

class SingleCategoryViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image = itemView.findViewById<CircleImageView>(R.id.image)
    val label = itemView.findViewById<TextViewB2b>(R.id.item_label)
    val rootView = itemView.findViewById<View>(R.id.root_view)
}
