/*
 * Shows recommended products in a nested RecyclerView: bind hands the list to ProductsAdapter, or
 * an empty list when it is null, and each row is a ProductRecommendationViewHolder. A row loads
 * the product's photo gallery image, shows its first label with that label's colors or hides the
 * label, and writes only the current price. Tapping a row sends a deep link event to that
 * product's view.
 */
package com.zenvalix.fragment.product.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b

class NewProductRecommendationsViewHolder(parent: ViewGroup) : BaseViewHolder<List<Product>>(parent, R.layout.view_holder_product_recommendations) {
    private val adapter = ProductsAdapter()
    val list: RecyclerView = itemView.findViewById(R.id.recycler_recommendations)

    init {
        // The adapter is attached once here; later binds only replace its data.
        list.adapter = adapter
    }

    override fun bind(data: List<Product>?) {
        adapter.data = data ?: arrayListOf()
    }

    class ProductsAdapter : SimpleBaseAdapter<Product>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Product> {
            return ProductRecommendationViewHolder(parent)
        }
    }

    class ProductRecommendationViewHolder(parent: ViewGroup) : BaseViewHolder<Product>(parent, R.layout.view_holder_product_recommendations_item) {
        private val imageView: ImageView = itemView.findViewById(R.id.image_view)
        private val labelTextView: TextViewB2b = itemView.findViewById(R.id.label)
        private val priceTextView: TextViewB2b = itemView.findViewById(R.id.price_text_view)
        /**
         * Kept from the last bind so the click listener, set once in init, opens the product the
         * row shows now; a null product makes taps do nothing.
         */
        private var product: Product? = null

        init {
            itemView.setOnClickListener {
                product?.let {
                    NavHelper.deeplinkUri(
                        ProductViewUri(
                            productId = it.id, photo = null, isHotDeal = false
                        )
                    ).sendEvent()
                }
            }
        }

        fun getImageView(): ImageView = imageView

        override fun bind(data: Product?) {
            product = data
            ImageLoader.loadImage(itemView.context, data?.photoGallery, imageView)

            // Only the first label is shown; a null or empty labels list hides the view, so a
            // recycled row keeps no old label.
            data?.labels?.firstOrNull()?.let {
                labelTextView.visibility = View.VISIBLE
                labelTextView.text = it.text
                labelTextView.setBackgroundColor(it.backgroundColorC)
                labelTextView.setTextColor(it.textColorC)
            } ?: run {
                labelTextView.visibility = View.GONE
            }

            data?.setPricesToTextViews(
                old = null,
                current = priceTextView
            )
        }
    }
}
