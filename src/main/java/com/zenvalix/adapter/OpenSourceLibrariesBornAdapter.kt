/*
 * Shows each open source library as one block of HTML text. onBindViewHolder builds an HTML string
 * from the item's name, link, authors and license fields. It renders that string into the holder's
 * single text view and makes its links tappable. Item data comes from the provider passed to the
 * base adapter.
 */
package com.zenvalix.adapter

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.OpenSourceLibrary
import com.zenvalix.util.ui.textview.TextViewB2b

class OpenSourceLibrariesBornAdapter(provider: BaseAdapterProvider<OpenSourceLibrary>) :
    BaseBornAdapter<OpenSourceLibrariesBornAdapter.ViewHolder, BaseAdapterProvider<OpenSourceLibrary>>(
            provider) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(provider.context)
                .inflate(R.layout.open_source_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder,
                                  i: Int) {
        // The item is looked up by the holder's adapterPosition rather than by the i argument.
        val adapterPosition = viewHolder.adapterPosition
        val item = provider.getItem(adapterPosition)
        // The heading is the library name, linked to its url. Each author then ends with a line
        // break, so authors "A" and "B" give "A<br/>B<br/>".
        val builder =
            StringBuilder("<h3><a href=\"").append(item.url).append("\">").append(item.name)
                .append("</a></h3>")
        for (line in item.authors) {
            builder.append("$line<br/>")
        }


        val licenseHeader = provider.collection[adapterPosition].licenseHeader
        // An empty license header adds nothing, so no blank lines come before the license link.
        if (licenseHeader.isNotEmpty()) {
            builder.append("<br/>").append(item.licenseHeader).append("<br/><br/>")
        }
        val licenseUrl = provider.getItem(adapterPosition).licenseUrl
        // The license URL is used both as the link target and as the visible link text.
        if (licenseUrl.isNotEmpty()) {
            builder.append("<p style=\"margin-left: 30px;\"><a href=\"").append(item.licenseUrl)
                .append("\">").append(item.licenseUrl).append("</a></p><br/>")
        }

        // The overview is always appended, after every optional part.
        builder.append(item.licenseOverview)
        viewHolder.tvDescription.text = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, the links rendered from the anchors would not react to taps.
        viewHolder.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDescription: TextViewB2b = itemView.findViewById(R.id.tv_open_source_item_description)
    }
}
