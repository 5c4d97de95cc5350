/*
 * Shows filter values as text chips whose selected look follows each Value's active flag. Binding
 * copies the flag onto the star's visibility and the text's selected state. A tap toggles the flag
 * and updates those views in place, without notifying the adapter, then passes the item to the
 * provider.
 */
package com.zenvalix.adapter.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.adapter.viewHolder.FiltersValueViewHolder
import com.zenvalix.model.azaApi.productList.Value

class FilterValueBornAdapter(provider: SimpleAdapterProvider<Value>) :
    BaseBornAdapter<FiltersValueViewHolder, SimpleAdapterProvider<Value>>(provider) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersValueViewHolder {
        val itemView =
            LayoutInflater.from(provider.context).inflate(R.layout.filter_text_item, parent, false)
        return FiltersValueViewHolder(itemView)
    }

    override fun onBindViewHolder(filtersValueViewHolder: FiltersValueViewHolder, position: Int) {
        val value = provider.getItem(position)
        filtersValueViewHolder.tvName.text = value.value

        // GONE collapses the star's space when inactive. The flag is written back, so the item
        // ends up with the state just drawn.
        if (value.active) {
            filtersValueViewHolder.star.visibility = View.VISIBLE
            filtersValueViewHolder.tvName.isSelected = true
            provider.getItem(position).active = true
        } else {
            filtersValueViewHolder.star.visibility = View.GONE
            filtersValueViewHolder.tvName.isSelected = false
            provider.getItem(position).active = false

        }
        // Re-attached on every bind. It reads absoluteAdapterPosition at tap time, not the bound
        // position, so a recycled holder acts on the item it now shows.
        filtersValueViewHolder.card.setOnClickListener {
            val item = provider.getItem(filtersValueViewHolder.absoluteAdapterPosition)
            if (!item.active) {
                filtersValueViewHolder.star.visibility = View.VISIBLE
                filtersValueViewHolder.tvName.isSelected = true
                provider.getItem(filtersValueViewHolder.absoluteAdapterPosition).active = true

            } else {
                filtersValueViewHolder.star.visibility = View.GONE
                filtersValueViewHolder.tvName.isSelected = false
                provider.getItem(filtersValueViewHolder.absoluteAdapterPosition).active = false

            }
            // Called after the toggle, so the provider receives the item with its new active
            // value.
            provider.onItemClicked(item)
        }
    }
}
