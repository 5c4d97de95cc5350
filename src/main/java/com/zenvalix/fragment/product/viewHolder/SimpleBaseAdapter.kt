/*
 * Base for adapters over a plain list. Subclasses create the holders, binding passes each
 * position's item, and the count follows the list size.
 */
package com.zenvalix.fragment.product.viewHolder

import androidx.recyclerview.widget.RecyclerView

abstract class SimpleBaseAdapter<T : Any> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * Replacing the list redraws every row.
     */
    var data: List<T> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

}
