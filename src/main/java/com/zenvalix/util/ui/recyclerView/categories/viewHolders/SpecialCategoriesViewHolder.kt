/*
 * Plain view holder that adds nothing to RecyclerView.ViewHolder.
 */
package com.zenvalix.util.ui.recyclerView.categories.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpecialCategoriesViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)
