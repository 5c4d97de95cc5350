/*
 * Base RecyclerView adapter whose item count comes from the provider's collection, with zero as
 * the fallback.
 */
package com.zenvalix.adapter.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseBornAdapter<VH : RecyclerView.ViewHolder, I : BaseAdapterProvider<*>>(val provider: I) : RecyclerView.Adapter<VH>() {


    override fun getItemCount(): Int {
        return provider?.collection?.size ?: 0
    }


    override fun getItemId(position: Int): Long {
        // The position doubles as the stable id, so ids follow list order rather than item
        // identity.
        return position.toLong()
    }
}
