/*
 * Lists order details as header and description rows, one per pair, with the pair's first value as
 * the header and its second as the description.
 */
package com.zenvalix.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.adapter.viewHolder.HeaderDescriptionViewHolder

class OrderDetailsAdapter() : RecyclerView.Adapter<HeaderDescriptionViewHolder>(){

    /**
     * Starts empty, so no rows show until setData is called.
     */
    private var data: List<Pair<String, String>> = arrayListOf()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setData(list: List<Pair<String, String>>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeaderDescriptionViewHolder = HeaderDescriptionViewHolder(parent)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(
        holder: HeaderDescriptionViewHolder,
        position: Int
    ) {
        val item = data[position]
        holder.bind(item.first, item.second)
    }

}
