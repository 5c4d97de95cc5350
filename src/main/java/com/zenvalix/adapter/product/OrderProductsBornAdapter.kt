/*
 * Renders the products of one order as rows and sends taps on the review label and on the product
 * image to the OrderProductAdapterProvider. Items, context and the full collection all come from
 * the provider. Each bind stores the OrderProduct in the tag of both clickable views and sets the
 * adapter itself as their listener. onClick then recovers the item from the tag rather than from a
 * position, and tells the two views apart by id.
 */
package com.zenvalix.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.ProductCollection
import com.zenvalix.model.azaApi.orders.OrderProduct
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

/**
 * An adapter for OrderProduct cells
 */
class OrderProductsBornAdapter(provider: OrderProductAdapterProvider) :
    BaseBornAdapter<OrderProductsBornAdapter.OrderProductViewHolder, OrderProductAdapterProvider>(provider), View.OnClickListener
{

    // Looks up the row's views once per inflated row, so binding does not search the view tree
    // again.
    inner class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.img_product)
        var title: TextViewB2b = itemView.findViewById(R.id.tv_product_title)
        val producerSizeTV: TextViewB2b = itemView.findViewById(R.id.producer_size)
        val internationalSizeTV: TextViewB2b = itemView.findViewById(R.id.international_size)
        var tvQuantity: TextViewB2b = itemView.findViewById(R.id.tv_product_quantity)
        var tvColor: TextViewB2b = itemView.findViewById(R.id.tv_product_color)
        var tvPrice: TextViewB2b = itemView.findViewById(R.id.tv_product_price)
        var tvOldPrice: TextViewB2b = itemView.findViewById(R.id.tv_product_old_price)
        var tvRate: View = itemView.findViewById(R.id.tv_rate)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val view = LayoutInflater.from(provider.context).inflate(R.layout.orders_product, parent, false)
        return OrderProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        val orderProduct = provider.getItem(position)

        ImageLoader.loadImage(provider.context, orderProduct.photoGallery, holder.imageView)

        holder.title.text = orderProduct.title

        // Without a unified size only the producer size line is filled, and the international line
        // is hidden.
        if (orderProduct.decodedSizeUnified == null) {
            holder.internationalSizeTV.visibility = View.GONE
            holder.producerSizeTV.text = "${provider.context?.getString(R.string.size)}: ${orderProduct.decodedSize}"
        }
        else {
            holder.internationalSizeTV.visibility = View.VISIBLE
            holder.internationalSizeTV.text = "${provider.context?.getString(R.string.international_size)}: ${orderProduct.decodedSizeUnified}"
            holder.producerSizeTV.text = "${provider.context?.getString(R.string.producer_size)}: ${orderProduct.decodedSize}"
        }

        // The original single price goes with tvOldPrice and the paid single price with tvPrice;
        // the helper decides how each view is filled.
        PriceHelper.setUpPriceTexts(holder.tvOldPrice, holder.tvPrice, orderProduct.singleOriginalPrice, orderProduct.singlePrice)

        // The tag carries the item itself to onClick, so the listener needs no position lookup.
        holder.tvRate.tag = orderProduct
        holder.tvRate.setOnClickListener(this)

        holder.imageView.tag = orderProduct
        holder.imageView.setOnClickListener(this)

        // The quantity comes first, then the short amount label; for quantity 3 the text is "3 "
        // followed by that label.
        holder.tvQuantity.text = String.format("%s %s", orderProduct.quantity.toString(), provider.context?.getString(R.string.product_amount_shortcut))

        holder.tvColor.text = String.format("%s: %s", provider.context?.getString(R.string.color), orderProduct.color)

        // The provider's flag applies to every row alike and is reapplied on each bind.
        holder.tvRate.visibility = if (provider.isRateAvailable) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        val orderProduct: OrderProduct = v.tag as OrderProduct
        if (v.id == R.id.tv_rate) {
            // The position passed on is the index of this product's id among the ids of the
            // provider's whole collection, not the adapter position of the tapped row.
            val productIds = ProductCollection.getProductIdsListFromOrderProducts(provider.collection)
            val position = ProductCollection.getPositionOfId(orderProduct.productId, productIds)
            provider.onAddReview(orderProduct, position)
        }

        else if (v.id == R.id.img_product) {
            provider.goToProduct(orderProduct.productId!!)
        }
    }
}
