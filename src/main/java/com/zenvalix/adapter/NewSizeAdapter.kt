/*
 * Puts the product size picker in a list that always has exactly one row. The holder built in
 * onCreateViewHolder gets the unification and the pick and subscribe callbacks, and is stored.
 * That stored holder is later bound with the sizes, the earlier selection, the unified flag and
 * the deeplink callback.
 */
package com.zenvalix.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.fragment.product.viewHolder.ProductSizeViewHolder
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.product.ProductSize

class NewSizeAdapter(
    var sizes: List<ProductSize>,
    private val unification: SizeUnification?,
    private val isUnifiedChecked: Boolean,
    val previouslySelected: Int?,
    val onDeeplinkClicked: () -> Unit,
    val sizePickedAction: (Int?, Boolean) -> Unit,
    val itemSubscribeAction: (Long, String, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var productSize: ProductSizeViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductSizeViewHolder(
        parent,
        unification,
        sizePickedAction,
        itemSubscribeAction,
    ).also { productSize = it }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Binding goes through the holder kept from onCreateViewHolder, not through the holder
        // parameter.
        productSize?.bind(
            sizes,
            previouslySelected,
            isUnifiedChecked,
            onDeeplinkClicked,
        )
    }

    override fun getItemCount() = 1

}
