/*
 * Looks up the name text, container and star icon of a filter value row once, when the holder is
 * built, so binding code can set them directly.
 */
package com.zenvalix.adapter.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R

class FiltersValueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvName: TextView = itemView.findViewById(R.id.filter_box)
    var card: RelativeLayout = itemView.findViewById(R.id.container)
    var star: ImageView = itemView.findViewById(R.id.selected_star)
}
