/*
 * Lists return reasons as plain text rows; tapping a row hands that reason to the provider's
 * onReasonSelected. Items come from listener.getItem by position, and each bind replaces the click
 * listener, so a recycled row always reports the reason it currently shows.
 */
package com.zenvalix.adapter.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.OrderReturnReason
import com.zenvalix.util.ui.textview.TextViewB2b

class ReturnReasonAdapter(listener: ReturnReasonAdapterProvider) : BaseBornAdapter<ReturnReasonAdapter.ReturnReasonViewHolder, BaseAdapterProvider<OrderReturnReason>>(listener) {
    var listener = listener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnReasonViewHolder {
        val view = LayoutInflater.from(provider.context).inflate(R.layout.return_reason_item, parent, false)
        return ReturnReasonViewHolder(view)
    }



    override fun onBindViewHolder(holder: ReturnReasonViewHolder, position: Int) {
        val item = listener.getItem(position)
        // The item is captured per bind, so the callback gets the reason object itself, not a
        // position that could go stale.
        holder.itemView.setOnClickListener { listener.onReasonSelected(item) }
        holder.title.text = item.content

    }

    inner class ReturnReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextViewB2b>(R.id.title)
    }
}
