/*
 * Binds one cart row made of a promotion header and a horizontal strip of extra products offered
 * with it. The bound pair carries the promotion, which may be null, first and the product list
 * second. The list goes to a nested PromoRecyclerAdapter that is created once per holder and
 * reused across binds. The regulations link opens a static page titled from a string resource,
 * whatever data is bound.
 */
package com.zenvalix.adapter.cart

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.StaticPages
import com.zenvalix.model.azaApi.cart.ExtraProduct
import com.zenvalix.model.azaApi.cart.Promotion
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import android.view.ViewGroup

class PromotionItemViewHolder(parent: ViewGroup, callback: CartFragmentAdapterCallback) :
    BaseDataViewHolder<Pair<Promotion?, ArrayList<ExtraProduct>>>(
        parent,
        R.layout.cart_list_promotion
    ) {

    private val promoTitle: TextView = itemView.findViewById(R.id.promoTitle)
    private val promoText1: TextView = itemView.findViewById(R.id.promoText1)
    private val promoRecycler: RecyclerView = itemView.findViewById(R.id.promo_recycler)
    private val regulationsOfPromotion: TextViewB2b =
        itemView.findViewById(R.id.tv_regulations_of_promotion)

    /**
     * Built with this holder's callback, so add-to-cart taps in the nested rows reach the same
     * handler this holder was given.
     */
    private var promoRecyclerAdapter = PromoRecyclerAdapter(callback)

    init {
        // Horizontal linear layout; the anonymous subclass reports predictive item animations as
        // supported.
        promoRecycler.layoutManager = object : LinearLayoutManager(itemView.context) {
            override fun supportsPredictiveItemAnimations(): Boolean = true
        }.apply { orientation = LinearLayoutManager.HORIZONTAL }
        (promoRecycler.layoutManager as LinearLayoutManager).supportsPredictiveItemAnimations()
        (promoRecycler.layoutManager as LinearLayoutManager).stackFromEnd = false
        promoRecycler.adapter = promoRecyclerAdapter

        regulationsOfPromotion.setOnClickListener {
            NavHelper.uri(
                generateStaticPageUri(
                    // static page with the promotion regulations
                    StaticPages.run { 101.getStaticPageUrl() },
                    Application.instance.applicationContext.getString(R.string.regulations_of_promotions)
                )
            ).sendEvent()
        }
    }

    override fun bind(data: Pair<Promotion?, ArrayList<ExtraProduct>>?) {
        super.bind(data)
        withData {
            promoTitle.text = first?.title
            promoText1.text = first?.body
            // An empty product list hides the strip and leaves only the title and body; for
            // example, a pair with zero products gives size 0, which maps to hidden.
            promoRecycler.visibility = (second.size > 0).mapToVisible()
            // Assigning through the adapter's items setter passes on the same list and redraws all
            // nested rows.
            promoRecyclerAdapter.items = second
        }
    }

}
