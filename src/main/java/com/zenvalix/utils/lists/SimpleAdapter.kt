/*
 * Base RecyclerView adapter that hands each item to its SimpleViewHolder's bind; subclasses create
 * the holders.
 */
package com.zenvalix.utils.lists

import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.utils.lists.viewholder.SimpleViewHolder

abstract class SimpleAdapter<T> : RecyclerView.Adapter<SimpleViewHolder<T>>() {
    private var data: List<T> = arrayListOf()

    fun setData(list: List<T>) {
        // Swapping the whole list redraws every row, with no per-item change animation.
        data = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<T>, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
