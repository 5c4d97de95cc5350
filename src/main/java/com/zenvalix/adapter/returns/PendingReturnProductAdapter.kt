/*
 * Renders the items of one Return as display-only rows. Each row shows the item's image, name,
 * color, sizes, price, code, reason and status, plus the parent return's number. Items come from
 * the listener, which the constructor also hands to the base class as provider, so
 * listener.getItem and provider.context refer to the same object.
 */
package com.zenvalix.adapter.returns

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.returns.Return
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

/**
 * pendingReturn is held only to label every row with its return number; the rows themselves come
 * from listener.
 */
class PendingReturnProductAdapter(var pendingReturn: Return, var listener: ReturnsAdapterProvider) : BaseBornAdapter<PendingReturnProductAdapter.PendingProductViewHolder, BaseAdapterProvider<ReturnItem>>(listener) {


    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingProductViewHolder {
        val iteView = LayoutInflater.from(provider.context).inflate(R.layout.pending_return_product, parent, false)
        return PendingProductViewHolder(iteView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PendingProductViewHolder, position: Int) {

        val returnItem = listener.getItem(position)

        // An image value containing "http" is passed unchanged; any other value, null included, is
        // turned into a String by concatenation, so the loader always receives a non-null String.
        val image = if (returnItem.image?.contains("http") == true) returnItem.image else "" + returnItem.image
        ImageLoader.loadImageWithoutCacheForRecyclerView(holder.itemView.context, image, holder.imageView)

        holder.title.text = returnItem.name
        // Labels combine a string resource fetched through provider.context with the item's value,
        // joined by a colon.
        holder.color.text = "${provider.context?.getString(R.string.color)}: ${returnItem.color}"


        // Two size lines appear only when sizeUnified is non-null and isFullyUnified is true. For
        // example, sizeUnified "M" with isFullyUnified true shows the producer line with sizeLabel
        // and the international line with "M", and hides the single size line. Otherwise only the
        // single size line is filled, with sizeLabel.
        if (returnItem.sizeUnified != null && returnItem.isFullyUnified) {
            holder.internationalSize.visibility = View.VISIBLE
            holder.producerSize.visibility = View.VISIBLE
            holder.size.visibility = View.GONE
            holder.producerSize.text = "${provider.context?.getString(R.string.producer_size)}: ${returnItem.sizeLabel}"
            holder.internationalSize.text = "${provider.context?.getString(R.string.international_size)}: ${returnItem.sizeUnified}"
        } else {
            holder.size.text = "${provider.context?.getString(R.string.size)}: ${returnItem.sizeLabel}"
            holder.internationalSize.visibility = View.GONE
            holder.producerSize.visibility = View.GONE
        }

        holder.price.text = PriceHelper.getPriceText(returnItem.singlePrice)
        // Each row shows a fixed count of 1, not a value taken from the ReturnItem.
        holder.count.text = "${provider.context?.getString(R.string.count)}: ${1}"
        holder.code.text = "${provider.context?.getString(R.string.product_code_template)}${returnItem.productCode}"
        holder.type.text = returnItem.reasonText
        // The number comes from the parent Return, so all rows in this list show the same value.
        holder.number.text = pendingReturn.returnId
        holder.status.text = returnItem.statusText

    }

    inner class PendingProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_product)
        val title: TextViewB2b = itemView.findViewById(R.id.tv_product_title)
        val color: TextViewB2b = itemView.findViewById(R.id.tv_product_color)

        val producerSize: TextViewB2b = itemView.findViewById(R.id.producer_size)
        val size: TextViewB2b = itemView.findViewById(R.id.size)
        val code: TextViewB2b = itemView.findViewById(R.id.tv_product_code)
        val internationalSize: TextViewB2b = itemView.findViewById(R.id.international_size)
        val price: TextViewB2b = itemView.findViewById(R.id.tv_price)
        val count: TextViewB2b = itemView.findViewById(R.id.count)
        val type: TextViewB2b = itemView.findViewById(R.id.type_value)

        val number: TextViewB2b = itemView.findViewById(R.id.return_number_value)
        val status: TextViewB2b = itemView.findViewById(R.id.status_value)

    }

}
