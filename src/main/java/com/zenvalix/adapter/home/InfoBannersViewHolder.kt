/*
 * Shows a list of info banners as plain text rows stacked in the holder's root layout.
 */
package com.zenvalix.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.homepage.InfoBanner
import com.zenvalix.util.ui.textview.TextViewB2b

class InfoBannersViewHolder(context: Context, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.info_banners_view_holder, parent, false)) {

    fun bind(infoBanners: List<InfoBanner>) {
        // The cast requires the inflated root to be a LinearLayout; any other root would throw
        // ClassCastException.
        val container = itemView as LinearLayout
        // Holders are reused, so old rows are removed before adding new ones; an empty list leaves
        // the layout empty.
        container.removeAllViews()
        infoBanners.forEach { banner ->
            container.addView(TextViewB2b(itemView.context).apply { text = banner.text })
        }
    }
}
