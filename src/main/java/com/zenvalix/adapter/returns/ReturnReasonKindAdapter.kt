/*
 * Lists the return kinds for one ReturnItem, using returnItem.availableOrderReturnKinds, keyed by
 * the kind number as text, to decide each row's state. Only state 1 makes a row tappable; the row
 * then reports its kind through onReasonSelected. Every other state greys the row out and shows a
 * fixed status text from getStateForKind.
 */
package com.zenvalix.adapter.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.model.azaApi.returns.ReturnKind
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.isNotEmptyOrNull

class ReturnReasonKindAdapter(val returnItem: ReturnItem, listener: ReturnKindAdapterProvider) : BaseBornAdapter<ReturnReasonKindAdapter.ReturnReasonKindViewHolder, BaseAdapterProvider<ReturnKind>>(listener) {
    var listener = listener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnReasonKindViewHolder {
        val view = LayoutInflater.from(provider.context).inflate(R.layout.return_reason_item, parent, false)
        return ReturnReasonKindViewHolder(view)
    }



    override fun onBindViewHolder(holder: ReturnReasonKindViewHolder, position: Int) {
        val item = listener.getItem(position)
        // Null when the map has no entry for this kind; the non-available branch then shows the
        // generic unavailable text.
        val kindState = returnItem.availableOrderReturnKinds[item.kind.toString()]
        // item.title must have at least one entry; only the first label is shown.
        holder.title.text = item.title[0].label
        // Only kinds in state 1 can be selected; others show why they are unavailable
        if(kindState == 1) {
            holder.itemView.setOnClickListener { listener.onReasonSelected(item.kind) }
            // The subtitle is shown only when the first subtext label is non-empty.
            if(item.subtext?.get(0)?.label.isNotEmptyOrNull()) {
                holder.subtitle.visibility = View.VISIBLE
                holder.subtitle.text = item.subtext?.get(0)?.label
            }
        } else {
            holder.subtitle.visibility = View.VISIBLE
            // A kind missing from the map counts as state 0, which falls through to the default
            // unavailable text. For example, a null state gives status 0, which leads to the else
            // branch.
            holder.subtitle.text = getStateForKind(item.kind,kindState ?: 0)
            holder.subtitle.setTextColor(ContextCompat.getColor(provider.context!!,R.color.dark_gray))
            holder.title.setTextColor(ContextCompat.getColor(provider.context!!,R.color.dark_gray))
        }
    }

    inner class ReturnReasonKindViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextViewB2b>(R.id.title)
        val subtitle = itemView.findViewById<TextViewB2b>(R.id.subtext)
    }

    /**
     * Maps a non-selectable status to its message. Status 3 depends on kind: kind 1 gets one text
     * and any other kind gets the second. Statuses 2 and 4 each have their own text, and every
     * other value, including 0, gets the generic text.
     */
    fun getStateForKind(kind: Int, status: Int) : String{
        when(status) {
            2 -> return "Niedostępny, minął termin"
            3 -> return if(kind == 1) "Produkt nie podlega zwrotowi" else "Produkt nie podlega wymianie"
            4 -> return "Zaloguj się, aby skorzystać z wymiany"
            else -> return "Niedostępny"
        }
    }
}
