/*
 * Shows the items of one pending return as rows built from the pending_return_product layout. The
 * provider supplies each item by position, and PendingItemViewHolder looks up the row's views once
 * when the row is created. onBindViewHolder fills a row from the item's product (image, title,
 * colour, code), its size lines, price and status, plus the return id given to the constructor.
 */
package com.zenvalix.adapter.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.PendingReturnItem
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

/**
 * returnId is fixed for the adapter, so every row shows the same return number whatever item it
 * holds.
 */
class PendingReturnAdapter(private val returnId: String, provider: BaseAdapterProvider<PendingReturnItem>) :
    BaseBornAdapter<PendingReturnAdapter.PendingItemViewHolder, BaseAdapterProvider<PendingReturnItem>>(provider) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PendingItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pending_return_product, parent, false)
    )

    /**
     * Rows are recycled, so each call sets the text or visibility of every view in the holder and
     * no value is left over from the item the row showed before.
     */
    override fun onBindViewHolder(holder: PendingItemViewHolder, position: Int) {
        val item = provider.getItem(position)
        val size = item.items.size
        val context = holder.itemView.context
        // The first picture's url is used; when imgs is null or empty the loader gets null.
        ImageLoader.loadImageWithoutCacheForRecyclerView(context, size.product.imgs?.firstOrNull()?.url, holder.imageView)
        holder.title.text = size.product.title
        holder.color.text = "${context.getString(R.string.color)}: ${size.product.color}"
        holder.code.text = "${context.getString(R.string.product_code_template)}${size.product.code}"
        // A non-null sizeUnified shows two lines, the producer's size and the international one,
        // and hides the plain size line. Otherwise only the plain size line shows. Both branches
        // set all three visibilities because a recycled row may come from the other case.
        if (size.sizeUnified != null) {
            holder.internationalSize.visibility = View.VISIBLE
            holder.producerSize.visibility = View.VISIBLE
            holder.size.visibility = View.GONE
            holder.producerSize.text = "${context.getString(R.string.producer_size)}: ${size.size}"
            holder.internationalSize.text = "${context.getString(R.string.international_size)}: ${size.sizeUnified}"
        } else {
            holder.size.visibility = View.VISIBLE
            holder.size.text = "${context.getString(R.string.size)}: ${size.size}"
            holder.internationalSize.visibility = View.GONE
            holder.producerSize.visibility = View.GONE
        }
        holder.price.text = PriceHelper.getPriceText(item.items.price)
        // The count line reads 1 on every row, whatever the item holds.
        holder.count.text = "${context.getString(R.string.count)}: 1"
        holder.number.text = returnId
        holder.status.text = item.status
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the lookups run once per
     * inflated row, not once per bind.
     */
    inner class PendingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_product)
        val title: TextViewB2b = itemView.findViewById(R.id.tv_product_title)
        val color: TextViewB2b = itemView.findViewById(R.id.tv_product_color)
        val producerSize: TextViewB2b = itemView.findViewById(R.id.producer_size)
        val size: TextViewB2b = itemView.findViewById(R.id.size)
        val code: TextViewB2b = itemView.findViewById(R.id.tv_product_code)
        val internationalSize: TextViewB2b = itemView.findViewById(R.id.international_size)
        val price: TextViewB2b = itemView.findViewById(R.id.tv_price)
        val count: TextViewB2b = itemView.findViewById(R.id.count)
        val number: TextViewB2b = itemView.findViewById(R.id.return_number_value)
        val status: TextViewB2b = itemView.findViewById(R.id.status_value)
    }
}
