/*
 * Lists return and exchange records from its own list, which setData replaces as a whole. It can
 * also expand one row by order id: open sends the row's position as the change payload, and the
 * payload-aware bind turns that marker into forceOpen.
 */
package com.zenvalix.adapter.returns

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.adapter.viewHolder.ReturnsAndExchangesViewHolder
import com.zenvalix.model.azaApi.returns.ReturnData

class ReturnsAndExchangesAdapter(val onUrlClicked: (Int, String) -> Unit) : RecyclerView.Adapter<ReturnsAndExchangesViewHolder>() {

    private val contentList = ArrayList<ReturnData>()

    fun setData(list: List<ReturnData>?) {
        // The removal is announced while the old size is still known, and the new items are
        // inserted after it. A null list leaves the adapter empty.
        notifyItemRangeRemoved(0, contentList.size)
        contentList.clear()
        list?.let {
            contentList.addAll(list)
            this.notifyItemRangeInserted(0, list.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnsAndExchangesViewHolder = ReturnsAndExchangesViewHolder(parent, onUrlClicked)

    override fun getItemCount(): Int = contentList.size

    override fun onBindViewHolder(holder: ReturnsAndExchangesViewHolder, position: Int) {
        holder.bind(contentList[position])
    }

    override fun onBindViewHolder(holder: ReturnsAndExchangesViewHolder, position: Int, payloads: MutableList<Any>) {
        // For example, an order at index 3 gets payload 3 at position 3 and is forced open. Any
        // other payload falls back to a plain bind.
        if (payloads.isNotEmpty() && payloads[0] is Int && position == payloads[0]) {
            val data = contentList[position]
            holder.bind(data = data, forceOpen = true)
        } else
            onBindViewHolder(holder, position)
    }

    fun open(id: Long) {
        // The Long id is narrowed to Int to compare with orderId.
        val pos = contentList.indexOfFirst { it.orderId == id.toInt() }
        notifyItemChanged(pos, pos)
    }

}
