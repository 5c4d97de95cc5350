/*
 * Holds one searched-category row: the name view is private and set through setCategoryName, while
 * rootView is public for callers to use.
 */
package com.zenvalix.adapter.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b

class SearchedCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvCategoryName: TextViewB2b = itemView.findViewById(R.id.tv_category_name)
    val rootView: View = itemView.findViewById(R.id.searched_category_root_view)

    fun setCategoryName(text: String) {
        tvCategoryName.text = text
    }
}
