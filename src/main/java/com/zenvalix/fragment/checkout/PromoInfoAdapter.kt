/*
 * Shows PromoInfo rows in a RecyclerView and turns a row's expand tap into a partial rebind. Each
 * holder's callback calls notifyItemChanged with a "toggle" payload, and the payload-aware bind
 * answers that by only flipping the row's extra info.
 */
package com.zenvalix.fragment.checkout

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.model.azaApi.cart.PromoInfo

class PromoInfoAdapter(var context: Context? = null, _promoInfo: List<PromoInfo>? = null) :
    RecyclerView.Adapter<PromoInfoViewHolder>() {

    private var promoInfo: List<PromoInfo> = _promoInfo ?: emptyList()


    fun setData(info: List<PromoInfo>) {
        promoInfo = info
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoInfoViewHolder {
        return PromoInfoViewHolder(parent) { notifyItemChanged(it, "toggle") }
    }

    override fun getItemCount(): Int {
        return promoInfo.size
    }

    override fun onBindViewHolder(
        holder: PromoInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Full binds arrive with no payload, including those routed from the two-argument overload
        // below. Any payload only toggles, so the row keeps the data it already shows.
        if (payloads.isEmpty()) {
            holder.bind(promoInfo[position])
        } else {
            holder.toggleInfo()
        }
    }

    override fun onBindViewHolder(holder: PromoInfoViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())

    }
}
