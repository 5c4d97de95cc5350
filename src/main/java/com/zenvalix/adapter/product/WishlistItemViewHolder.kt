/*
 * Swipe-to-reveal row for a wishlist item built on BaseSwipeOpenViewHolder: the content view
 * slides while the delete button behind it stays put. Only the end side opens, by the delete
 * button's measured width, and the row background turns white or the delete colour depending on
 * which side opened. bind fills in the name, image and prices and wires add-to-cart to the
 * callback.
 */
package com.zenvalix.adapter.product

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder
import com.zenvalix.R
import com.zenvalix.model.azaApi.productList.RichProduct
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

class WishlistItemViewHolder(itemView: View, private val callback: WishlistAdapterCallback) : BaseSwipeOpenViewHolder(itemView) {
    var contentView: RelativeLayout = itemView.findViewById(R.id.wishlist_item_content_view)
    var cardView: FrameLayout = itemView.findViewById(R.id.wishlist_card_view)
    var deleteButton: TextViewB2b = itemView.findViewById(R.id.wishlist_item_delete_button)
    var price: TextViewB2b = itemView.findViewById(R.id.wishlist_item_price)
    var title: TextViewB2b = itemView.findViewById(R.id.wishlist_item_title)
    var addToCartButton: Button = itemView.findViewById(R.id.wishlist_add_to_cart)
    var salePrice: TextViewB2b = itemView.findViewById(R.id.wishlist_sale_price)
    var imageView: ImageView = itemView.findViewById(R.id.wishlist_product_image)
    var showDeleteOption: ImageView = itemView.findViewById(R.id.show_delete_option)
    /**
     * The view that moves during a swipe; the rest of itemView stays behind it.
     */
    override fun getSwipeView(): View {
        return contentView
    }

    /**
     * A zero width keeps the start side from opening.
     */
    override fun getStartHiddenViewSize(): Float {
        return 0.0f
    }

    /**
     * Read at swipe time; before layout has measured the button, this is 0.
     */
    override fun getEndHiddenViewSize(): Float {
        return deleteButton.measuredWidth.toFloat()
    }

    override fun notifyStartOpen() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }

    override fun notifyEndOpen() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.deleteWishlistItem))
    }

    fun bind(product: RichProduct) {
        title.text = product.name
        ImageLoader.loadImage(itemView.context, product.photoGallery, imageView)
        // Passes the sell price and the price, together with both price views, to PriceHelper.
        PriceHelper.setUpPriceTexts(price, salePrice, product.sellPrice, product.price)
        // The listener is reset on each bind, so a recycled row reports its current product.
        addToCartButton.setOnClickListener {
            callback.showProductSizeAdapter(product)
        }
        deleteButton.setOnClickListener {
            val position = layoutPosition
        }
        showDeleteOption.setOnClickListener {

        }
        contentView.setOnClickListener {
        }
    }
}
