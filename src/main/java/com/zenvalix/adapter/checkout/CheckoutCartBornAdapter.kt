/*
 * Fills checkout rows with cart items fetched from the provider by position. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder writes the image, name, sizes, colour, quantity,
 * code, points label and prices into the holder's cached views. The isFromResult flag is fixed at
 * construction and decides whether the product code row is shown. The Koin-injected user
 * repository is consulted only to pick the points icon.
 */
package com.zenvalix.adapter.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckoutCartBornAdapter(
        private val isFromResult: Boolean,
        provider: BaseAdapterProvider<CartItem>) :
    BaseBornAdapter<CheckoutCartBornAdapter.CheckoutCartViewHolder, BaseAdapterProvider<CartItem>>(provider), KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which happens during the first bind.
     */
    private val userRepository by inject<UserRepository>()

    fun isFromResult(): Boolean {
        return isFromResult
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutCartViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(provider.context).inflate(R.layout.checkout_product_item, parent, false)
        return CheckoutCartViewHolder(view)
    }


    override fun onBindViewHolder(holder: CheckoutCartViewHolder, position: Int) {
        val item = provider.getItem(position)
        ImageLoader.loadImage(provider.context, item.getPhoto(), holder.imgProduct)

        holder.tvTitle.text = item.getName()
        // mapToVisible turns the constructor flag into the code row's visibility, and the code
        // text is still set further down either way.
        holder.tvCode.visibility = isFromResult.mapToVisible()
        // Without a unified size only the producer size row is filled, labelled plainly as size;
        // the international row is hidden.
        if (item.getDecodedSizeUnified() == null) {
            holder.internationalSizeTV.visibility = View.GONE
            // Example: a size of 38 with no unified size gives the size label, a colon, a space
            // and 38.
            holder.producerSizeTV.text = StringBuilder()
                .append(provider.context?.getString(R.string.size))
                .append(": ")
                .append(item.getDecodedSize())
                .toString()
        } else {
            // The international row is shown here and hidden by the other branch.
            holder.internationalSizeTV.visibility = View.VISIBLE
            holder.internationalSizeTV.text = StringBuilder()
                .append(provider.context?.getString(R.string.international_size))
                .append(": ")
                .append(item.getDecodedSizeUnified())
                .toString()
            // With a unified size of M and a size of 38, the rows read the international label
            // followed by ": M" and the producer label followed by ": 38".
            holder.producerSizeTV.text = StringBuilder()
                .append(provider.context?.getString(R.string.producer_size))
                .append(": ")
                .append(item.getDecodedSize())
                .toString()
        }
        holder.tvColor.text = String.format("%s: %s", provider.context?.getString(R.string.color), item.getColor())
        // A quantity of 2 renders as 2, a space, and then the short amount unit string.
        holder.tvQuantity.setText(String.format("%s %s", item.getQuantity().toString(), provider.context?.getString(R.string.product_amount_shortcut)))
        holder.tvCode.setText(String.format("%s: %s", provider.context?.getString(R.string.product_code), item.productCode))

        // The fallback runs when the item has no points label or when applyToTextView itself
        // yields null, and it hides both the text and the icon.
        item.getPointsLabel()?.applyToTextView(holder.tvPoints) { labelClick ->
            val url = labelClick.url
            // A label without a url ignores the click.
            if (url != null) {
                // The url becomes a static page deep link that is sent as a navigation event.
                NavHelper.uri(generateStaticPageUri(url, "")).sendEvent()
            }
        } ?: kotlin.run {
            holder.tvPoints.visibility = View.GONE
            holder.imgPoints.visibility = View.GONE
        }

        // Logged-in and guest users currently get the same icon
        holder.imgPoints.setImageResource(if (userRepository.isUserLoggedIn) R.drawable.skarbonka else R.drawable.skarbonka)

        // PriceHelper receives both price views together with the undiscounted and current prices.
        PriceHelper.setUpPriceTexts(
            holder.tvOldPrice,
            holder.tvPrice,
            item.getPriceWithoutDiscount(),
            item.getPrice()
        )
    }

    /**
     * This is an inner class so it can reach the adapter, and it looks up every row view once at
     * creation so that binds reuse the references.
     */
    inner class CheckoutCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPrice: TextViewB2b = itemView.findViewById(R.id.cart_price)
        val tvOldPrice: TextViewB2b = itemView.findViewById(R.id.cart_item_old_price)
        val tvTitle: TextViewB2b = itemView.findViewById(R.id.cart_item_name)
        val tvQuantity: TextViewB2b = itemView.findViewById(R.id.cart_quantity)
        val tvColor: TextViewB2b = itemView.findViewById(R.id.cart_item_color)
        val imgProduct: ImageView = itemView.findViewById(R.id.cart_product_image)
        val tvCode: TextViewB2b = itemView.findViewById(R.id.cart_item_code)
        val imgPoints: ImageView = itemView.findViewById(R.id.cart_points_image)
        val tvPoints: TextViewB2b = itemView.findViewById(R.id.cart_item_points)
        val producerSizeTV = itemView.findViewById<TextViewB2b>(R.id.producer_size)
        val internationalSizeTV = itemView.findViewById<TextViewB2b>(R.id.international_size)
    }

}
