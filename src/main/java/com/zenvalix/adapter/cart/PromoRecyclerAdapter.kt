/*
 * Shows a list of extra products as rows with a name, price, photo and an add-to-cart button,
 * reading the list by position. Assigning a new list to items rebuilds every row. Button taps go
 * back to the owning screen through the callback as an AddToCart event, and photo taps open the
 * product through a deeplink. Each holder wires its listeners once when created and reads the
 * currently bound product at click time, so a recycled holder acts on its new data.
 */
package com.zenvalix.adapter.cart

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.cart.ExtraProduct
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.base.DeeplinkUriBuilder
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.safeGet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PromoRecyclerAdapter(private val callback: CartFragmentAdapterCallback) :
    RecyclerView.Adapter<PromoRecyclerAdapter.PromoRecyclerItemViewHolder>(),
    KoinComponent {

    val appDataCollection: AppDataCollection by inject()

    /**
     * Only assigning a new list triggers the refresh; adding to or removing from the current list
     * in place does not notify the RecyclerView.
     */
    var items: ArrayList<ExtraProduct> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PromoRecyclerItemViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PromoRecyclerItemViewHolder, position: Int) =
        holder.bind(items.safeGet(position))

    /**
     * Declared inner so its click listeners can reach the adapter's callback.
     */
    inner class PromoRecyclerItemViewHolder(parent: ViewGroup) :
        BaseDataViewHolder<ExtraProduct>(parent, R.layout.promo_extra_products_single_item) {

        val title: TextViewB2b = itemView.findViewById(R.id.title)
        val price: TextViewB2b = itemView.findViewById(R.id.price)
        val img: ImageView = itemView.findViewById(R.id.img)
        val addToCartButton: TextViewB2b = itemView.findViewById(R.id.addToCartButton)

        init {
            addToCartButton.setOnClickListener {
                withData {
                    callback.handle(CartFragmentAdapterEvent.AddToCart(product))
                }
            }
            img.setOnClickListener {
                withData {
                    NavHelper.deeplinkUri((product.toProductUri()) as DeeplinkUriBuilder)
                        .sendEvent()
                }
            }
        }

        override fun bind(data: ExtraProduct?) {
            super.bind(data)
            withData {

                title.text = product.name
                price.text = PriceHelper.getPriceText(priceValue)

                ImageLoader.loadImage(
                    itemView.context,
                    product.photoGallery,
                    img
                )

                with(addToCartButton) {
                    // The enabled state follows the product's isAddButtonActive flag, and the
                    // background is set by hand to black when enabled and greyTransparent when
                    // disabled, so each rebind resets both the state and the colour of a recycled
                    // button.
                    isEnabled = isAddButtonActive
                    if (isEnabled) {
                        setBackgroundColor(itemView.context.resources.getColor(R.color.black))
                    } else {
                        setBackgroundColor(itemView.context.resources.getColor(R.color.greyTransparent))
                    }
                }

            }
        }
    }
}
