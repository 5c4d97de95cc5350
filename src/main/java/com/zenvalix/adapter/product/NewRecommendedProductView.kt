/*
 * Shows one recommended product card with prices, an image and an optional first label. On tap it
 * opens that product through a deeplink event and logs the click with the campaignId given at
 * creation. bind stores the product in a field that the click listener, registered once in init,
 * reads at tap time, so a tap always acts on the product bound last.
 */
package com.zenvalix.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b

class NewRecommendedProductView(
    parent: ViewGroup,
    private val campaignId: String
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.recommended_product_new, parent, false)
) {

    val imgProduct: ImageView = itemView.findViewById(R.id.img_recommended_product)
    val tvPriceOld: TextViewB2b = itemView.findViewById(R.id.tv_recommended_product_title2)
    val tvPrice: TextViewB2b = itemView.findViewById(R.id.tv_recommended_product_title)
    val rootView: View = itemView.findViewById(R.id.recommended_product_root)
    val label: TextViewB2b = itemView.findViewById(R.id.label)

    /**
     * Null until the first bind, so a tap on a card that was never bound does nothing.
     */
    private var product: Product? = null

    init {
        itemView.setOnClickListener {
            product?.let {
                NavHelper.deeplinkUri(
                    ProductViewUri(it.id, null, false)
                ).sendEvent()

                SunriseManager.logRecommendedProductClicked(it, campaignId)
            }
        }
    }

    fun bind(product: Product) {
        this.product = product

        product.name

        PriceHelper.setUpPriceTextsWithoutColors(
            tvPriceOld,
            tvPrice,
            product.sellPrice,
            product.price
        )

        ImageLoader.loadImageForRecomendation(
            itemView.context,
            product.photoGallery,
            imgProduct
        )
        // The tag records the holder's position at bind time, and TAG_IS_LAST_SEEN is reset to
        // false on each bind.
        rootView.tag = position
        rootView.setTag(R.id.TAG_IS_LAST_SEEN, false)

        // Only the first label is shown, and prepareColors runs before its color fields are read.
        // The else branch hides the label so a recycled card does not keep an earlier product's
        // label.
        if (product.labels?.getOrNull(0) != null) {
            val productLabel = product.labels!![0]
            productLabel.prepareColors()

            label.visibility = View.VISIBLE
            label.text = productLabel.text
            label.setBackgroundColor(productLabel.backgroundColorC)
            label.setTextColor(productLabel.textColorC)
        } else {
            label.visibility = View.GONE
        }
    }
}
