/*
 * Binds StylizationProduct items from the provider into rows showing name, image and prices, and
 * routes image and add-to-cart taps back to the provider.
 */
package com.zenvalix.adapter.instagram

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.model.azaApi.stylization.StylizationProduct
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class StylizationProductAdapter(provider: StylizationProductAdapterProvider) : BaseBornAdapter<StylizationProductViewHolder, StylizationProductAdapterProvider>(provider), KoinComponent {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StylizationProductViewHolder {
        return StylizationProductViewHolder(LayoutInflater.from(provider.context).inflate(R.layout.stylization_product, parent, false))
    }

    override fun onBindViewHolder(holder: StylizationProductViewHolder, position: Int) {
        val element = provider.getItem(position)
        // PriceHelper gets both the old and current price views along with sell_price and price,
        // and decides how to fill them.
        PriceHelper.setUpPriceTexts(holder.tvOldPrice, holder.tvPrice, element.sell_price, element.price)
        holder.tvProductName.text = element.name
        ImageLoader.loadImage(provider.context , element.img, holder.imgProduct)

        // Listeners are set anew on each bind, so a recycled holder acts on the product it now
        // shows, not the one bound earlier.
        holder.imgProduct.setOnClickListener {
            provider.showProduct(element)
        }
        holder.addToCartButton.setOnClickListener {
            provider.onAddToCart(element)
        }
    }
}
