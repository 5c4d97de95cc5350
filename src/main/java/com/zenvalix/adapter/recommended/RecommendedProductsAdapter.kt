/*
 * Fills each ProductViewHolder's title, prices and image from the Product at its position.
 * setProductList replaces the list and the campaign id, then redraws everything. A click on a card
 * reads the position from the root view's tag. It logs the click to SunriseManager only when a
 * campaign id is set, then sends a deeplink to that product.
 */
package com.zenvalix.adapter.recommended

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper

class RecommendedProductsAdapter(private val context: Context) : RecyclerView.Adapter<ProductViewHolder>() {

    var productList: List<Product>? = null
        private set
    var campaignId: String? = null
    var isLastSeen = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.recommended_product, parent, false)
        // The listener stores no position of its own. It depends on onBindViewHolder having set
        // rootView.tag and on productList being non-null by the time of the click.
        val onShowProductListener = View.OnClickListener { v->

            campaignId?.also {
                SunriseManager.logRecommendedProductClicked(productList!![v.tag as Int], it)
            }

            NavHelper.deeplinkUri(productList!![v.tag as Int].toProductUri()).sendEvent()
        }
        return ProductViewHolder(view, onShowProductListener)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item: Product = productList!![position]
        setUpTextView(holder.tvTitle, item.name ?: "")
        PriceHelper.setUpPriceTexts(
            holder.tvPriceOld,
            holder.tvPrice,
            item.sellPrice,
            item.price
        )
        ImageLoader.loadImageForRecomendation(
            context,
            item.photoGallery,
            holder.imgProduct
        )
        // Set again on every bind, so a recycled card reports its new position when clicked.
        holder.rootView.tag = position
        // Stored under its own key, so it sits next to the plain position tag without replacing
        // it.
        holder.rootView.setTag(
            R.id.TAG_IS_LAST_SEEN,
            isLastSeen
        )
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    private fun setUpTextView(tv: TextView?, text: String) {
        tv?.text = text
    }

    fun setProductList(productList: List<Product>?, campaignId: String? = null) {
        if (this.productList == null) {
            this.productList = ArrayList()
        }
        // A null argument becomes an empty list, so productList is non-null after any call.
        this.productList = productList ?: ArrayList()
        this.campaignId = campaignId
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so they identify slots rather than products.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // All items share one view type, so any holder can be recycled for any position.
        return 1023
    }
}
