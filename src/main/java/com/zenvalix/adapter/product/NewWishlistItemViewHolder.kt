/*
 * Shows one wishlist product in a recycled row and reports taps on its add-to-cart, delete and
 * image views to callbacks given at construction, passing the row's adapter position. The row
 * layout is inflated in the call to the superclass constructor. The click listeners are set once
 * in init, so rebinding the row does not add them again. bind must run before taps count, since
 * each listener ignores taps while product is still null.
 */
package com.zenvalix.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.productList.RichProduct
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

/**
 * A ViewHolder for product in wishlist
 */
class NewWishlistItemViewHolder(
    private val parent: ViewGroup,
    addToCartEvent: (Int) -> Unit,
    deleteEvent: (Int) -> Unit,
    showProductEvent: (Int) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_wishlist, parent, false)
) {

    val imageView: ImageView = itemView.findViewById(R.id.image)
    val priceTextView: TextViewB2b = itemView.findViewById(R.id.price)
    val salePriceTextView: TextViewB2b = itemView.findViewById(R.id.priceSale)
    val trashButton: ImageView = itemView.findViewById(R.id.delete)
    val addToCartButton: ImageView = itemView.findViewById(R.id.toCart)

    /**
     * Only bind sets this; while it is null, all three listeners skip their callbacks.
     */
    var product: RichProduct? = null

    init {
        addToCartButton.setOnClickListener {
            // absoluteAdapterPosition is read when the tap happens, not when the row is bound, so
            // the callback gets the row's current position even after items above it have moved.
            if (product != null) addToCartEvent(absoluteAdapterPosition)
        }

        trashButton.setOnClickListener {
            if (product != null) deleteEvent(absoluteAdapterPosition)
        }

        imageView.setOnClickListener {
            if (product != null) showProductEvent(absoluteAdapterPosition)
        }
    }

    fun bind(product: RichProduct) {
        this.product = product

        // Passes sellPrice and price together with both price views to the shared helper, which
        // decides what each view shows.
        PriceHelper.setUpPriceTexts(
            priceTextView,
            salePriceTextView,
            product.sellPrice,
            product.price
        )

        ImageLoader.loadImage(product.photoGallery, imageView)
    }
}
