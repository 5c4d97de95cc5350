/*
 * Shows one Filter as a horizontal row of text blocks, one per filter value. Tapping a block flips
 * that value's active flag and passes the whole Filter to onFilterChanged. bind gives the value
 * list to the inner Adapter, which creates the BlockViewHolders. Each block reports its adapter
 * position back up, the Adapter turns that position into a Value, and the outer lambda changes
 * that Value.
 */
package com.zenvalix.adapter.product.viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseViewHolder
import com.zenvalix.model.azaApi.productList.Filter
import com.zenvalix.model.azaApi.productList.Value
import com.zenvalix.util.ui.textview.TextViewB2b

class CategoriesBlocksViewHolder(
    parent: ViewGroup, onFilterChanged: (filter: Filter?) -> Unit
) : BaseViewHolder<Filter>(parent, R.layout.item_listing_filters_block) {

    /**
     * Holds the Filter from the last bind. The click lambda reads it, so a tap reports the filter
     * this row shows now, or null after a null bind.
     */
    var data: Filter? = null

    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler).apply {
        layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        adapter = Adapter {
            // Changes the Value in place. The adapter's list is the filter's own values list, so
            // the Filter passed on already carries the new state.
            it.active = !it.active
            onFilterChanged(data)
        }
    }

    override fun bind(data: Filter?) {
        // A null filter leaves the inner list showing its previous values.
        data?.also {
            (recyclerView.adapter as Adapter).data =
                it.values ?: ArrayList()
        } ?: run {
            this.data = null
        }
        this.data = data
    }

    inner class Adapter(private val onClick: (value: Value) -> Unit) :
        RecyclerView.Adapter<BlockViewHolder>() {
        var data: List<Value> = ArrayList()
            set(value) {
                field = value
                // Every reassignment redraws all blocks, because no diff is computed.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
            return BlockViewHolder(parent, {
                onClick(data[it])
            })
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
            holder.bind(data[position])
        }

    }

    inner class BlockViewHolder(parent: ViewGroup, onClick: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_listing_block_filter, parent, false)
        ) {
        val textView = itemView.findViewById<TextViewB2b>(R.id.text)

        init {
            textView.setOnClickListener {
                // Flips the on-screen selection right away. The Value's active flag is flipped
                // separately through onClick, so the two stay equal only if bind left them equal.
                it.isSelected = !it.isSelected
                onClick(adapterPosition)
            }
        }

        fun bind(value: Value) {
            textView.text = value.value
            textView.isSelected = value.active
        }
    }
}
