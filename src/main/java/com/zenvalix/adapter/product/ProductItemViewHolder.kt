/*
 * Fills one product card: image pager, name, prices, up to three sale labels, up to nine color
 * swatches, coupon and hot-deal bars, and a wishlist heart. The init block builds the label and
 * swatch views once, and binding after that only fills, shows or hides them. bind picks the color
 * whose id matches the product id, or else the first color. selectColor then works out the coupon,
 * hot deal, price and wishlist state for that color and moves the pager to it. Taps go to
 * ProductItemViewHolderActions with the adapter position, and wishlist state comes from the
 * Koin-injected WishlistRepository.
 */
package com.zenvalix.adapter.product

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.product.ProductLabel
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.productList.ProductColor
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.helpers.DisplayMetricsHelper
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ifNull
import com.zenvalix.utils.safeGet
import com.zenvalix.utils.view.image.TopCropImageViewClickAction
import com.zenvalix.utils.view.image.TopCropImageViewPager
import com.zenvalix.view.AddToWishListView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductItemViewHolder(parent: ViewGroup,
                            private val productItemViewHolderActions: ProductItemViewHolderActions
) : BaseDataViewHolder<Product>(parent, R.layout.simple_product), KoinComponent {

    /**
     * Only onColorClicked sets this, and updateWishlistIcon reads it; it stays 0 until a swatch is
     * tapped.
     */
    private var selectedColorPosition = 0

    private val wishlistRepository: WishlistRepository by inject()

    val rootView: View = itemView.findViewById(R.id.simple_product_root)
    val image: TopCropImageViewPager = itemView.findViewById(R.id.img_simple_product)

    private val heart: AddToWishListView = itemView.findViewById(R.id.btn_simple_product_wishlist)
    val name: TextViewB2b = itemView.findViewById(R.id.simple_product_name)
    val tvPrice: TextViewB2b = itemView.findViewById(R.id.simple_product_price)
    val tvOldPrice: TextViewB2b = itemView.findViewById(R.id.simple_product_old_price)
    private val productOfTheDayText: TextViewB2b = itemView.findViewById(R.id.tv_product_of_day)

    private val colorContainer: LinearLayout = itemView.findViewById(R.id.colorContainer)
    private val labelsContainer: LinearLayout = itemView.findViewById(R.id.product_labels)
    private val couponContainer: LinearLayout = itemView.findViewById(R.id.coupon_container)
    private val additionalContainer: LinearLayout = itemView.findViewById(R.id.additional_coupon)
    private val hotDealBar: LinearLayout = itemView.findViewById(R.id.hot_deal_bar)
    private val hotDealName: TextViewB2b = itemView.findViewById(R.id.coupon_name)
    private val couponText: TextViewB2b = itemView.findViewById(R.id.coupon_price)
    private val couponText1: TextViewB2b = itemView.findViewById(R.id.club_label)

    init {
        val margin = DisplayMetricsHelper.convertDpToPixels(1).toInt()
        val padding = DisplayMetricsHelper.convertDpToPixels(4).toInt()

        // setupProductSaleMarks expects exactly three TextView children at indexes 0 to 2, so this
        // count must match the repeat(3) loops there.
        repeat(3) {
            //create labels
            val label = TextViewB2b(itemView.context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            label.layoutParams = params

            // The params object was already given to the label, so these margins still apply: 2dp
            // at the start and 1dp on the other sides.
            params.setMargins(margin * 2, margin, margin, margin)

            label.setPaddingRelative(padding, 0, padding, 0)
            label.textSize = 11f

            label.setTypeFace(4)

            labelsContainer.addView(label)
        }

        val itemSize = DisplayMetricsHelper.convertDpToPixels(31).toInt()
        val paddings = DisplayMetricsHelper.convertDpToPixels(3).toInt()

        // Each swatch keeps its own index, so tapping the fifth slot calls onColorClicked(4).
        fun createImageView(position: Int) {
            val img = ImageView(itemView.context)
            val params = LinearLayout.LayoutParams(itemSize, itemSize)
            img.layoutParams = params
            img.setPadding(paddings, paddings, paddings, paddings)

            colorContainer.addView(img)

            img.setOnClickListener {
                onColorClicked(position)
            }
        }

        // Nine is a fixed cap: setupProductColors hides slots past the list size, and colors past
        // the ninth never get a swatch.
        repeat(9) {
            createImageView(it)
        }

        heart.isSelected = false

        // The pager reports the color on its current page, together with the adapter position at
        // the moment of the tap.
        image.setOnClickListener(object : TopCropImageViewClickAction {
            override fun onClicked(productColor: ProductColor) {
                productItemViewHolderActions.goToProductView(productColor, absoluteAdapterPosition)
            }
        })

        heart.setOnClickListener {
            // The pager's colorPosition picks the color here, not selectedColorPosition. The heart
            // is toggled before the callback, and both happen only when safeGet returns a color.
            withData {
                it.colors.safeGet(image.colorPosition)?.let { color ->
                    heart.toggle()
                    productItemViewHolderActions.onWishlistButtonClicked(color, absoluteAdapterPosition)
                }
            }
        }
    }

    override fun bind(data: Product?) {
        super.bind(data)

        withData { product ->

            product.colors?.let { colors ->
                if (colors.isNotEmpty()) {
                    // With product id 42 and colors with ids 41 and 42, the second color is
                    // chosen; if no id matches, colors[0] is used.
                    val color = colors.firstOrNull {
                        it.id == product.id
                    } ?: colors[0]
                    image.setColorList(colors)
                    selectColor(color)
                }
            }

            // When there are no colors, selectColor never runs, so coupons, prices and the
            // wishlist state are set here from product-level fields.
            if (product.colors.isNullOrEmpty()) {
                setupProductsCoupons(product)
                hotDealBar.visibility = View.GONE
                PriceHelper.setUpPriceTexts(tvOldPrice, tvPrice, product.sellPrice, product.price)
                setUpWishlistButton(product.id)
            }

            this@ProductItemViewHolder.name.text = product.name

            setUpProductOfTheDayFrame(product)
            setupProductSaleMarks(product)
            setupProductColors(product)
        }
    }

    fun selectColor(productColor: ProductColor) {
        withData { product ->

            setupProductsCoupons(product)
            // This runs after setupProductsCoupons, so a hot deal hides the coupon container that
            // the previous call may have shown.
            setupHotDeal(productColor)

            // The hot deal price wins over the color price, which wins over the product price. For
            // example, color price 50 with hot deal 40 shows 40.
            var price = productColor.price ?: product.price

            productColor.hotDealInfo?.let {
                price = it.price
            }

            // indexOf returns -1 when the color is not in the list, and that value is still given
            // to the pager.
            product.colors?.indexOf(productColor)?.let {
                image.colorPosition = it
            }

            PriceHelper.setUpPriceTexts(tvOldPrice,
                    tvPrice,
                    productColor.sellPrice ?: product.sellPrice,
                    price)

            // The wishlist is checked by color id when the color has one, otherwise by product id.
            setUpWishlistButton(productColor.id ?: product.id)
        }
    }

    fun onColorClicked(position: Int) {
        withData {
            selectedColorPosition = position
            // The !! relies on swatches being visible only when colors is non-null and the
            // position is inside the list.
            selectColor(it.colors!![position])
        }
    }

    private fun setupHotDeal(productColor: ProductColor) {
        productColor.hotDealInfo?.let { hotDeal ->

            hotDealBar.visibility = View.VISIBLE
            couponContainer.visibility = View.GONE

            hotDealBar.setOnClickListener {
                productItemViewHolderActions.onCouponClicked(hotDeal.name)
            }

            hotDealName.text = hotDeal.name
        } ifNull {
            hotDealBar.visibility = View.GONE
        }
    }

    private fun setupProductsCoupons(product: Product) {
        // Only the first promoted coupon is shown. A null or empty list hides the coupon
        // container, the coupon text and the additional container.
        product.promotedCoupons?.takeIf { it.isNotEmpty() }?.let { list ->
            val coupon = list.first()

            couponContainer.visibility = View.VISIBLE
            couponText.visibility = View.VISIBLE

            couponText.setOnClickListener {
                coupon.name?.let {
                    productItemViewHolderActions.onCouponClicked(it)
                }
            }

            coupon.couponLabel?.let { couponLabel ->
                couponLabel.applyToTextView(couponText)
            }

            // The additional container is shown only for a rewards-program coupon. Its text is
            // filled only when rewardsProgramText is present.
            if (coupon.isRewardsProgramCoupon) {
                coupon.rewardsProgramText?.let { rewardsProgramText ->
                    rewardsProgramText.applyToTextView(couponText1)
                }

                additionalContainer.visibility = View.VISIBLE
            } else {
                additionalContainer.visibility = View.GONE
            }
        } ifNull {
            couponContainer.visibility = View.GONE
            couponText.visibility = View.GONE
            additionalContainer.visibility = View.GONE
        }
    }

    private fun setupProductColors(product: Product) {
        // A null color list hides every swatch slot before returning early.
        if (product.colors == null) {
            repeat(9) { colorContainer.getChildAt(it).visibility = View.GONE }
            return
        }

        // An empty list fails the check for every position, so all nine slots are hidden.
        repeat(9) { position ->
            val img = colorContainer.getChildAt(position) as ImageView
            product.colors!!.let { list ->
                if (list.isNotEmpty() && position < list.size) {
                    val color = list[position]

                    // Clears any image left from an earlier binding of this reused cell before the
                    // new swatch is drawn.
                    img.setImageBitmap(null)
                    img.visibility = View.VISIBLE

                    if (color.colorData?.img != null) {
                        ImageLoader.loadImageC(Application.instance.applicationContext,
                                color.colorData?.img,
                                img)
                    } else {
                        // White colors use a circle drawable with a gray border so the swatch
                        // stays visible on a light background.
                        if (!color.isWhite)
                            img.setImageDrawable(color.colorDrawable)
                        else
                            img.setImageDrawable(Application.instance.applicationContext?.getDrawable(R.drawable.white_circle_with_gray_borrder))
                    }
                } else {
                    img.visibility = View.GONE
                }
            }
        }
    }

    private fun setupProductSaleMarks(product: Product) {

        // A null label list hides all labels and returns early, so the ifNull branch below only
        // runs for an empty list.
        if (product.labels == null) {
            repeat(3) { labelsContainer.getChildAt(it).visibility = View.INVISIBLE }
            return
        }

        val labels: List<ProductLabel>? = product.labels

        labels?.takeIf { it.isNotEmpty() }?.let { list ->
            repeat(3) {
                val label: TextView = labelsContainer.getChildAt(it) as TextView

                // With two labels, slots 0 and 1 are filled and slot 2 becomes INVISIBLE, so the
                // row keeps its height.
                if (it >= list.size) {
                    label.visibility = View.INVISIBLE
                } else {
                    val current = list[it]

                    label.visibility = View.VISIBLE
                    label.text = current.text

                    // If a color getter throws, the trace is printed and the label keeps the
                    // colors it already had.
                    try {
                        label.setTextColor(current.textColorC)
                        label.setBackgroundColor(current.backgroundColorC)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } ifNull {
            repeat(3) {
                val label: TextView = labelsContainer.getChildAt(it) as TextView
                label.visibility = View.INVISIBLE
            }
        }

    }

    private fun setUpProductOfTheDayFrame(product: Product) {
        // A null isProductOfTheDay counts as false.
        productOfTheDayText.visibility = if (product.isProductOfTheDay == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setUpWishlistButton(productId: Long) {
        heart.isSelected = wishlistRepository.isProductInWishlist(productId)
    }

    /**
     * Refreshes the heart from the repository for the last tapped swatch. Nothing changes when
     * safeGet finds no color at selectedColorPosition.
     */
    fun updateWishlistIcon() {
        withData { product ->
            product.colors.safeGet(selectedColorPosition)?.let { color ->
                setUpWishlistButton(color.id ?: product.id)
            }
        }
    }
}
