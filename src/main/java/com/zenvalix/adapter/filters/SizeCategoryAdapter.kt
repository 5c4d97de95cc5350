package com.zenvalix.adapter.filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.productList.Value
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Size-category tabs with single selection tracked by index. The text colour of the selected tab
 * depends on EnvironmentHelper.genederSelection, injected through Koin. A tap moves selectedItem,
 * rebinds every row and reports the chosen item to the provider.
 */
class SizeCategoryAdapter(provider: SimpleAdapterProvider<Value>) :
    BaseBornAdapter<SizeCategoryAdapter.SizeCategoryViewHolder, SimpleAdapterProvider<Value>>(
        provider
    ), KoinComponent {

    /**
     * Adapter position of the selected tab. It starts at 0, so the first item is shown as selected
     * before any tap.
     */
    var selectedItem: Int = 0

    private val environmentHelper: EnvironmentHelper by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeCategoryViewHolder {
        return SizeCategoryViewHolder(parent)
    }

    override fun onBindViewHolder(sizeCategoryViewHolder: SizeCategoryViewHolder, position: Int) {
        val product = provider.getItem(position)
        sizeCategoryViewHolder.sizeCategoryText.text = product.typeName

        // Selected text is white when genederSelection is true and black otherwise; unselected
        // text is always black. Each bound item's active flag is overwritten to match, so active
        // follows selectedItem rather than the model's earlier value.
        if (position == selectedItem) {
            if (!environmentHelper.genederSelection) {
                sizeCategoryViewHolder.sizeCategoryText.setTextColor(Color.BLACK)
            } else {
                sizeCategoryViewHolder.sizeCategoryText.setTextColor(Color.WHITE)
            }

            sizeCategoryViewHolder.sizeCategoryText.isSelected = true
            provider.getItem(position).active = true
        } else {
            sizeCategoryViewHolder.sizeCategoryText.setTextColor(Color.BLACK)
            sizeCategoryViewHolder.sizeCategoryText.isSelected = false
            provider.getItem(position).active = false
        }
        // Position is taken at tap time through getAbsoluteAdapterPosition. notifyDataSetChanged
        // lets the old tab unselect and the new one select on rebind, and the provider gets the
        // item at the new selectedItem.
        sizeCategoryViewHolder.itemView.setOnClickListener {
            selectedItem = sizeCategoryViewHolder.getAbsoluteAdapterPosition()
            notifyDataSetChanged()
            provider.onItemClicked(provider.getItem(selectedItem))
        }

    }

    inner class SizeCategoryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.filters_category_item, parent, false)
        ) {
        val sizeCategoryText: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.filter_text)

    }
}
