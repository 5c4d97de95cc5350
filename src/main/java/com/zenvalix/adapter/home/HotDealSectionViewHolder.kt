/*
 * Shows one hot deal on the home page: its name, a used-of-quantity count, a countdown to its end
 * date and a horizontal row of its products. bind fills the section and replaces any running
 * countdown; setGone cancels the countdown and collapses the row to zero height. Each product card
 * loads its photo, shows both prices and the deal name as its coupon, and opens the product
 * through a deeplink event on tap.
 */
package com.zenvalix.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.manager.PromotionBarTimer
import com.zenvalix.model.azaApi.HotDeal
import com.zenvalix.model.azaApi.HotDealProduct
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.DateTimeHelper
import com.zenvalix.util.ui.textview.TextViewB2b

class HotDealSectionViewHolder(context: Context, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_hot_deal_section, parent, false)) {

    private val name: TextViewB2b = itemView.findViewById(R.id.name)
    private val timerView: TextViewB2b = itemView.findViewById(R.id.timer)
    private val counts: TextView = itemView.findViewById(R.id.counts)
    /**
     * The horizontal layout manager is set once per holder; bind only swaps the adapter.
     */
    private val products: RecyclerView = itemView.findViewById<RecyclerView>(R.id.products_rv).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    /**
     * Countdown for the deal now bound, kept so a rebind or setGone can cancel it.
     */
    private var timer: PromotionBarTimer? = null

    fun bind(hotDeal: HotDeal) {
        // Undoes setGone, since a collapsed holder can be reused for a deal.
        itemView.visibility = View.VISIBLE
        itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        name.text = hotDeal.name
        // Both numbers are passed as strings into the template's two slots, for example used 3 and
        // qty 10.
        counts.text = itemView.context.getString(R.string.hot_deal_count, hotDeal.used.toString(), hotDeal.qty.toString())
        // Cancelled before the new one starts, so two countdowns never write to the same view.
        timer?.cancel()
        timer = PromotionBarTimer(DateTimeHelper.getMillisecondsTo(hotDeal.dateTo), timerView).also { it.start() }
        // A fresh adapter per bind; it reads products straight from the deal object it was given.
        products.adapter = ProductsAdapter(hotDeal)
    }

    fun setGone() {
        timer?.cancel()
        itemView.visibility = View.GONE
        // Zero height together with GONE keeps the row from taking any space in the list.
        itemView.layoutParams.height = 0
    }

    private class ProductsAdapter(private val hotDeal: HotDeal) : RecyclerView.Adapter<ProductViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_hot_deal_item, parent, false)
        )

        override fun getItemCount() = hotDeal.products.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) =
            holder.bind(hotDeal.products[position], hotDeal.name)
    }

    private class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val name: TextViewB2b = itemView.findViewById(R.id.name)
        private val oldPrice: TextViewB2b = itemView.findViewById(R.id.product_old_price)
        private val price: TextViewB2b = itemView.findViewById(R.id.product_price)
        private val couponName: TextViewB2b = itemView.findViewById(R.id.coupon_name)

        /**
         * coupon receives the deal's name from ProductsAdapter.
         */
        fun bind(product: HotDealProduct, coupon: String) {
            ImageLoader.loadImage(itemView.context, product.photoGallery, image)
            name.text = product.name
            product.setPricesToTextViews(oldPrice, price)
            couponName.text = coupon
            itemView.setOnClickListener {
                NavHelper.deeplinkUri(ProductViewUri(product.id, product.photoZoom, true)).sendEvent()
            }
        }
    }
}
