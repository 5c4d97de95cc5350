/*
 * Holds one benefit row: it inflates the benefit item layout against the parent without attaching
 * it, and exposes the text view that the benefits adapter fills.
 */
package com.zenvalix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b

class BenefitViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_benefit, parent, false)
    ) {

    val textView: TextViewB2b = itemView.findViewById(R.id.text)

}
