/*
 * Renders one cart line in a swipeable row. bind copies a CartItem into the name, price, size,
 * code, points and promo views and resets the quantity buttons. Taps on the delete button, the
 * toggle icon and the plus/minus buttons become CartFragmentAdapterEvent calls on the callback,
 * and a tap on the photo becomes a product deeplink. The swipe helper slides contentView to reveal
 * the delete button and recolours the row as it opens. After a quantity tap, lockedView blocks
 * further taps until releaseLocker runs, which bind does, so the adapter must rebind or call
 * releaseLocker once the change finishes.
 */
package com.zenvalix.adapter.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder

import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.cart.CartItem
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import com.zenvalix.utils.view.visibleIfNotEmpty

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartItemViewHolder(parent: ViewGroup, private val callback: CartFragmentAdapterCallback)
    : BaseSwipeOpenViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_list_item, parent, false)),
        KoinComponent {
    /**
     * Resolved lazily through Koin and read only in bind.
     */
    private val userRepository: UserRepository by inject()
    private val imageView = itemView.findViewById<ImageView>(R.id.image)
    private var contentView: LinearLayout = itemView.findViewById(R.id.cart_item_content_view)

    /**
     * Stays beneath contentView. Its measured width is how far the row can open, so the row opens
     * by 0 before the button is first measured.
     */
    private var deleteButton: TextViewB2b = itemView.findViewById(R.id.cart_item_delete_button)

    init {
        deleteButton.setOnClickListener {
            // The lambda runs on a click, after every initializer, so reading data declared below
            // is fine. Before the first bind, data is null and the tap does nothing.
            data?.run {
                SunriseManager.prepareRemoveFromCartEvent(this.toProduct())
                // Removal is reported first, then the open delete option is toggled for this row's
                // current adapter position.
                callback.handle(CartFragmentAdapterEvent.RemoveItem(this))
                callback.handle(CartFragmentAdapterEvent.ShowHideDeleteOption(absoluteAdapterPosition))
            }
        }
    }

    private val itemNameTV = itemView.findViewById<TextViewB2b>(R.id.item_name)
    private val priceOld = itemView.findViewById<TextViewB2b>(R.id.price_old)
    private val priceNew = itemView.findViewById<TextViewB2b>(R.id.price_new)
    private val colorTV = itemView.findViewById<TextViewB2b>(R.id.color)
    private val producerSizeTV = itemView.findViewById<TextViewB2b>(R.id.producer_size)
    private val internationalSizeTV = itemView.findViewById<TextViewB2b>(R.id.international_size)
    private val quantityTV = itemView.findViewById<TextViewB2b>(R.id.quantity)
    private val buttonPlus = itemView.findViewById<FrameLayout>(R.id.plus_button)
    private val buttonMinus = itemView.findViewById<FrameLayout>(R.id.minus_button)
    private val plusProgress = itemView.findViewById<ProgressBar>(R.id.plus_button_progress)
    private val minusProgress = itemView.findViewById<ProgressBar>(R.id.minus_button_progress)
    private val promoLabel = itemView.findViewById<TextViewB2b>(R.id.promo_label)
    private val promoDesc = itemView.findViewById<TextViewB2b>(R.id.promo_bottom_text)
    private val productCode = itemView.findViewById<TextViewB2b>(R.id.productCode)
    private val showDeleteOption = itemView.findViewById<ImageView>(R.id.show_delete_option)
    private val tvPoints = itemView.findViewById<TextViewB2b>(R.id.points)
    private val image = itemView.findViewById<ImageView>(R.id.cart_points_image)
    /**
     * True from a plus/minus tap until releaseLocker, so only one quantity change is sent at a
     * time.
     */
    private var lockedView = false
    /**
     * The item from the last bind. The click handlers read it, so they act on whatever row this
     * holder currently shows.
     */
    private var data: CartItem? = null
    private var analyticsItem: AnalyticsItem? = null

    init {
        showDeleteOption.setOnClickListener {
            callback.handle(CartFragmentAdapterEvent.ShowHideDeleteOption(absoluteAdapterPosition))
        }

        // swallows clicks on the content view
        contentView.setOnClickListener {

        }

        imageView.setOnClickListener {
            // Shadows the field so the smart-cast value can be passed on; with no bound item there
            // is no navigation.
            val data = data ?: return@setOnClickListener

            NavHelper.deeplinkUri(ProductViewUri(
                    data.productId, null, false
            ))
                    .sendEvent()
        }

        buttonPlus.setOnClickListener {
            // A second tap on either button while a change is pending is ignored. The tapped
            // button is swapped for its spinner until the next bind.
            if (!lockedView) {
                lockedView = true
                plusProgress.visibility = View.VISIBLE
                buttonPlus.visibility = View.INVISIBLE
                // true means increase; the position lets the adapter find and refresh this row.
                data?.run { callback.handle(CartFragmentAdapterEvent.ChangeQuantity(this, true, absoluteAdapterPosition)) }
            }
        }

        buttonMinus.setOnClickListener {
            if (!lockedView) {
                lockedView = true
                minusProgress.visibility = View.VISIBLE
                buttonMinus.visibility = View.INVISIBLE
                data?.run { callback.handle(CartFragmentAdapterEvent.ChangeQuantity(this, false, absoluteAdapterPosition)) }
            }
        }
    }

    /**
     * Only contentView moves during a swipe, uncovering the delete button behind it.
     */
    override fun getSwipeView(): View {
        return contentView
    }

    /**
     * Nothing is hidden on the start side, so only the end side opens.
     */
    override fun getStartHiddenViewSize(): Float {
        return 0F
    }

    override fun getEndHiddenViewSize(): Float {
        return deleteButton.measuredWidth.toFloat()
    }

    override fun notifyStartOpen() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }

    override fun notifyEndOpen() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.deleteWishlistItem))
    }

    fun releaseLocker() {
        lockedView = false
    }

    fun bind(data: CartItem, analyticsItem: AnalyticsItem?) {
        this.data = data
        this.analyticsItem = analyticsItem
        itemNameTV.text = data.name

        PriceHelper.setUpPriceTexts(priceOld, priceNew, data.priceWithoutDiscount, data.price)
        colorTV.text = colorTV.context.getString(R.string.color) + ": " + data.color
        // With no unified size, one "size" line is shown; otherwise it shows two lines, the
        // international size and the producer size.
        if (data.decodedSizeUnified.isNullOrBlank()) {
            producerSizeTV.text = colorTV.context.getString(R.string.size) + ": " + data.decodedSize
            internationalSizeTV.visibility = View.GONE
        } else {
            internationalSizeTV.visibility = View.VISIBLE
            internationalSizeTV.text = colorTV.context.getString(R.string.international_size) + ": " + data.decodedSizeUnified
            producerSizeTV.text = colorTV.context.getString(R.string.producer_size) + ": " + data.decodedSize
        }
        productCode.text = colorTV.context.getString(R.string.product_code) + ": " + data.productCode
        image.setImageResource(when (userRepository.isUserLoggedIn) {
            true -> R.drawable.skarbonka
            false -> R.drawable.skarbonka
        })
        // The points text and its icon share one visibility, and both are shown only when
        // pointsLabel is non-null.
        tvPoints.visibility = (data.pointsLabel != null).mapToVisible()
        image.visibility = (data.pointsLabel != null).mapToVisible()
        data.pointsLabel?.run { applyToTextView(tvPoints) }
        promoLabel.visibility = data.promotionLablel.visibleIfNotEmpty()
        promoDesc.visibility = data.promotionDescription.visibleIfNotEmpty()
        promoDesc.text = data.promotionDescription
        quantityTV.text = data.quantity.toString()
        // The lock is cleared before the button states are recomputed, so rebinding after a
        // quantity change brings the buttons back and hides the spinners.
        releaseLocker()
        updateButtonsStates()
        ImageLoader.loadImageWithoutCacheForRecyclerView(itemView.context, data.photo, imageView)
    }

    private fun updateButtonsStates() {
        // With no data, quantity is 0 and available is unbounded, so plus is shown and minus is
        // not.
        val quantity = data?.quantity ?: 0
        val available = data?.available ?: Int.MAX_VALUE
        // Example: quantity 3 with available 3 hides plus, and minus stays visible because 3 > 0.
        buttonPlus.visibility = (!lockedView and (quantity < available)).mapToVisible(true)
        buttonMinus.visibility = (!lockedView and (quantity > 0)).mapToVisible(true)
        if (lockedView)
            return
        minusProgress.visibility = View.GONE
        plusProgress.visibility = View.GONE
    }
}
