/*
 * A single RecyclerView row holding sort options as children of a FlexboxLayout, where at most one
 * option is selected. Taps map the child's view id to a SortType and report it through
 * onSortChange; bind restores the selection from a SortFilter. clearState runs before any
 * selection is applied, so only one child stays selected.
 */
package com.zenvalix.adapter.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.productList.SortFilter
import com.zenvalix.model.enums.SortType
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.android.flexbox.FlexboxLayout

class FiltersSortViewHolder(
    parent: ViewGroup,
    val onSortChange: (SortType?) -> Unit
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_sort, parent, false)
    ) {

    private val flexContainer: FlexboxLayout = itemView.findViewById(R.id.flex)

    /**
     * Selection and callback both happen only when sort.selection maps to one of the five ids. A
     * null or other selection leaves every option unselected and calls nothing, so onSortChange
     * also fires on each bind that restores a known selection.
     */
    fun bind(sort: SortFilter) {
        clearState()

        val id = when (sort.selection) {
            SortType.POPULARITY -> R.id.popularity
            SortType.SALES -> R.id.sales
            SortType.PRICE_FROM_LOW -> R.id.price_from_low
            SortType.PRICE_FROM_HIGH -> R.id.price_from_high
            SortType.NEWEST -> R.id.news
            else -> null
        }

        id?.let {
            val findViewById = flexContainer.findViewById<TextViewB2b>(it)
            if (findViewById != null) {
                findViewById.isSelected = true
                onSortChange(sort.selection)
            }
        }
    }

    /**
     * Each child gets one listener at construction. Binding only changes selected states, so these
     * listeners stay in place for the holder's life.
     */
    init {
        for (i in 0..flexContainer.childCount) {
            flexContainer.getChildAt(i)?.setOnClickListener { view ->
                val isSelected = !view.isSelected

                clearState()

                view.isSelected = isSelected

                val selected = when (view.id) {
                    R.id.popularity -> SortType.POPULARITY
                    R.id.sales -> SortType.SALES
                    R.id.price_from_low -> SortType.PRICE_FROM_LOW
                    R.id.price_from_high -> SortType.PRICE_FROM_HIGH
                    R.id.news -> SortType.NEWEST
                    else -> null
                }

                onSortChange(if (isSelected) selected else null)
            }
        }
    }

    private fun clearState() {
        for (i in 0..flexContainer.childCount) {
            flexContainer.getChildAt(i)?.isSelected = false
        }
    }

}
