/*
 * Renders one cart row in a RecyclerView: name, prices, colour, sizes, product code, points,
 * promotion texts, a quantity stepper and a delete button revealed by swiping. bind stores the
 * CartItem and fills every view. The click listeners are registered once in init, read that stored
 * item, and forward events to the CartFragmentAdapterCallback. A quantity tap sets a lock flag and
 * swaps its button for a progress bar, so further taps are ignored until releaseLocker or the next
 * bind clears the lock. BaseSwipeOpenViewHolder drives the swipe through the swipe view,
 * hidden-size and open-notification overrides.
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

/**
 * Inflates cart_list_item with attachToRoot false because the RecyclerView attaches the row
 * itself; KoinComponent supplies inject for the user repository.
 */
class CartHotDealItemViewHolder(
    parent: ViewGroup,
    private val callback: CartFragmentAdapterCallback
) : BaseSwipeOpenViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.cart_list_item, parent, false)
), KoinComponent {


    /**
     * Stays null until the first bind, so every listener reads it through let and a tap before
     * binding does nothing.
     */
    private var data: CartItem? = null
    private var analyticsItem: AnalyticsItem? = null
    private val userRepository: UserRepository by inject()

    /**
     * Set by a plus or minus tap and cleared only by releaseLocker, which bind also calls; while
     * it is true, both quantity buttons ignore clicks.
     */
    private var lockedView = false


    private val imageView = itemView.findViewById<ImageView>(R.id.image)


    // Swipe view
    private var contentView = itemView.findViewById<LinearLayout>(R.id.cart_item_content_view)
    /**
     * Sits behind contentView, and its measured width sets how far the row can slide open from the
     * end.
     */
    private var deleteButton = itemView.findViewById<TextViewB2b>(R.id.cart_item_delete_button)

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

    private val pointImageView = itemView.findViewById<ImageView>(R.id.cart_points_image)


    /**
     * Only contentView moves when swiped, which uncovers the delete button beneath it.
     */
    override fun getSwipeView(): View {
        return contentView
    }

    init {
        showDeleteOption.setOnClickListener {
            callback.handle(
                CartFragmentAdapterEvent.ShowHideDeleteOption(absoluteAdapterPosition)
            )
        }

        // Swallows clicks on the content so they do not reach the item behind it
        contentView.setOnClickListener {
            return@setOnClickListener
        }

        // Opens the product screen through a deeplink built from the bound productId.
        imageView.setOnClickListener {
            data?.let { it1 ->
                NavHelper.deeplinkUri(
                    ProductViewUri(
                        it1.productId,
                        null,
                        true
                    )
                ).sendEvent()
            }
        }

        buttonPlus.setOnClickListener {
            // The lock blocks a second ChangeQuantity while one is pending; the button is made
            // INVISIBLE rather than GONE, so the progress bar takes its place without shifting the
            // layout.
            if (!lockedView) {
                lockedView = true
                plusProgress.visibility = View.VISIBLE
                buttonPlus.visibility = View.INVISIBLE
                data?.let { cartItem ->
                    callback.handle(
                        CartFragmentAdapterEvent.ChangeQuantity(
                            item = cartItem,
                            increase = true,
                            position = absoluteAdapterPosition
                        )
                    )
                }
            }
        }

        buttonMinus.setOnClickListener {
            if (!lockedView) {
                lockedView = true
                minusProgress.visibility = View.VISIBLE
                buttonMinus.visibility = View.INVISIBLE
                data?.let { cartItem ->
                    callback.handle(
                        CartFragmentAdapterEvent.ChangeQuantity(
                            item = cartItem,
                            increase = false,
                            position = absoluteAdapterPosition
                        )
                    )
                }
            }
        }

        // Sends the removal analytics event before RemoveItem, then toggles the delete option for
        // this position; absoluteAdapterPosition can be RecyclerView.NO_POSITION if the row is no
        // longer bound to the adapter.
        deleteButton.setOnClickListener {
            data?.let {
                SunriseManager.prepareRemoveFromCartEvent(it.toProduct())
                callback.handle(
                    CartFragmentAdapterEvent.RemoveItem(it)
                )
                callback.handle(
                    CartFragmentAdapterEvent.ShowHideDeleteOption(absoluteAdapterPosition)
                )
            }
        }
    }


    /**
     * Zero means nothing is hidden at the start side, so only the end side can be swiped open.
     */
    override fun getStartHiddenViewSize(): Float {
        return 0f
    }

    /**
     * measuredWidth is 0 until the button has been laid out, so no swipe distance is available
     * before the first measure.
     */
    override fun getEndHiddenViewSize(): Float {
        return deleteButton.measuredWidth.toFloat()
    }


    override fun notifyStartOpen() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }

    /**
     * Tints the whole row so the area uncovered behind the sliding content matches the delete
     * button.
     */
    override fun notifyEndOpen() {
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.deleteWishlistItem
            )
        )
    }

    /**
     * Clears only the flag; the buttons and progress bars keep their current visibility until
     * updateButtonsStates runs, as it does in bind.
     */
    fun releaseLocker() {
        lockedView = false
    }

    fun bind(data: CartItem, analyticsItem: AnalyticsItem?) {
        this.data = data
        this.analyticsItem = analyticsItem

        itemNameTV.text = data.name
        PriceHelper.setUpPriceTexts(
            tvOldPrice = priceOld,
            tvPrice = priceNew,
            oldPrice = data.priceWithoutDiscount,
            price = data.price
        )


        colorTV.text = colorTV.context.getString(R.string.color) + ": " + data.color
        // Without a unified size, the producer size is shown under the generic size label and the
        // international line is hidden. Otherwise both lines appear with their own labels, for
        // example an international size line and a producer size line.
        if (data.decodedSizeUnified.isNullOrBlank()) {
            producerSizeTV.text =
                colorTV.context.getString(R.string.size) + ": " + data.decodedSize
            internationalSizeTV.visibility = View.GONE
        } else {
            internationalSizeTV.visibility = View.VISIBLE
            internationalSizeTV.text =
                colorTV.context.getString(R.string.international_size) + ": " + data.decodedSizeUnified
            producerSizeTV.text =
                colorTV.context.getString(R.string.producer_size) + ": " + data.decodedSize
        }
        productCode.text = colorTV.context.getString(R.string.product_code) + ": " + data.productCode

        pointImageView.setImageResource(if (userRepository.isUserLoggedIn) R.drawable.skarbonka else R.drawable.skarbonka)
        // The points icon and text are shown or hidden together, depending only on whether
        // pointsLabel is present.
        tvPoints.visibility = (data.pointsLabel != null).mapToVisible()
        pointImageView.visibility = (data.pointsLabel != null).mapToVisible()
        data.pointsLabel?.let { it.applyToTextView(tvPoints) }


        promoLabel.visibility = data.promotionLablel.visibleIfNotEmpty()
        promoDesc.visibility = data.promotionDescription.visibleIfNotEmpty()

        promoDesc.text = data.promotionDescription

        quantityTV.text = data.quantity.toString()

        // Rebinding, including recycling for another item, drops any pending lock so the new
        // item's buttons respond.
        releaseLocker()
        updateButtonsStates()

        ImageLoader.loadImageWithoutCacheForRecyclerView(
            itemView.context,
            data.photo,
            imageView
        )
    }

    private fun updateButtonsStates() {
        // With no data, quantity falls back to 0 and availability to Int.MAX_VALUE. For quantity 3
        // and available 3, plus gets false (3 < 3 fails) and minus gets true (3 > 0).
        val quantity = data?.quantity ?: 0
        val availability = data?.available ?: Int.MAX_VALUE

        buttonPlus.visibility =
            (quantity < availability && !lockedView).mapToVisible(true)
        buttonMinus.visibility = (!lockedView && quantity > 0).mapToVisible(true)

        // The progress bars are hidden only when unlocked; while locked they stay visible in place
        // of the tapped button.
        if (!lockedView) {
            minusProgress.visibility = View.GONE
            plusProgress.visibility = View.GONE
        }

    }
}
