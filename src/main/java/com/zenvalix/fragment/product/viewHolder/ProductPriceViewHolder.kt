/*
 * Fills the price row of a product details list: current and old price, an optional lowest-price
 * block with a tooltip, sale info, and a coupon block whose code can be copied. The share callback
 * is attached once in init, while bind runs per product, first hiding the optional blocks and then
 * showing each one only when its data is present. Which price display is used depends on whether a
 * coupon exists: PriceHelper.setUpPriceTextsWithoutColors with a coupon, otherwise
 * PriceHelper.setUpPriceTexts with zero fallbacks.
 */
package com.zenvalix.fragment.product.viewHolder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.hide
import com.zenvalix.utils.view.show
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop

class ProductPriceViewHolder(parent: ViewGroup, onShareAction: () -> Unit):
    BaseProductDetailsViewHolder(parent, R.layout.view_holder_product_price) {

    val textView: TextViewB2b = itemView.findViewById(R.id.price_text_view)
    val oldPrice: TextViewB2b = itemView.findViewById(R.id.old_price_text_view)
    val shareButton:ImageView = itemView.findViewById(R.id.share_button)
    val couponContainer: LinearLayout = itemView.findViewById(R.id.coupon_container)
    val additionalCoupon: LinearLayout = itemView.findViewById(R.id.additional_coupon)
    val clubLabel: TextViewB2b = itemView.findViewById(R.id.club_label)
    val lowestPriceContainer: LinearLayout =
        itemView.findViewById(R.id.lowest_price_container)
    val saleInfo:LinearLayout = itemView.findViewById(R.id.sale_info)
    val saleInfoTv:TextViewB2b = itemView.findViewById(R.id.sale_info_tv)
    val couponPrice: TextViewB2b = itemView.findViewById(R.id.coupon_price)
    val lowestPrice: TextViewB2b = itemView.findViewById(R.id.lowest_price)
    val withoutClubTV: TextViewB2b = itemView.findViewById(R.id.without_club_text)
    val info: ImageView = itemView.findViewById(R.id.info_img)

    init {
        shareButton.setOnClickListener {
            onShareAction()
        }
    }


    /**
     * These four blocks are hidden up front because a recycled holder would otherwise keep blocks
     * that were shown for a previously bound product.
     */
    override fun bind(data: ProductDetails?) {
        withoutClubTV.hide()
        couponContainer.hide()
        lowestPriceContainer.hide()
        saleInfo.hide()
        // A hot deal's price takes precedence over the regular price
        var price: Float? = data?.price
        // For example, a base price of 100 and a hot deal at 79.99 makes price 79.99; with no data
        // at all, price stays null and later falls back to 0f.
        data?.hotDeal?.let { price = it.price }
        data?.historyPrice?.let {
            lowestPriceContainer.visibility = View.VISIBLE
            it.applyToTextView(lowestPrice)
            // The tooltip text comes only from the first historyPriceInfo entry, and is empty when
            // there is no entry or label.
            data.historyPriceInfo?.let {
                // A new tooltip is built and the info listener replaced on each bind that has both
                // history fields; setTextIsHtml renders the label as HTML, and lifecycleOwner lets
                // Balloon dismiss the tooltip when that lifecycle ends.
                val productPrice = Balloon.Builder(itemView.context).apply {
                    setArrowSize(12)
                    setWidthRatio(0.6f)
                    setHeight(BalloonSizeSpec.WRAP)
                    setArrowPosition(0.51f)
                    setCornerRadius(4f)
                    setMarginBottom(4)
                    setTextSize(13f)
                    setPadding(6)
                    setText(it.firstOrNull()?.label.orEmpty())
                    setTextColorResource(R.color.white)
                    setTextIsHtml(true)
                    setBackgroundColorResource(R.color.colorPrimary)
                    setDismissWhenTouchOutside(true)
                    setDismissWhenClicked(true)
                    setBalloonAnimation(BalloonAnimation.FADE)
                    setLifecycleOwner(lifecycleOwner)
                }.build()

                info.setOnClickListener{
                    info.showAlignTop(productPrice)
                }
            }
        }

        data?.saleInfo?.let {
            saleInfo.visibility = View.VISIBLE
            it.applyToTextView(saleInfoTv)
        }
        if(data?.productCoupon != null) {
            couponContainer.visibility = View.VISIBLE
            // The coupon name is put on the clipboard under the label coupon, and a short toast
            // then confirms the copy.
            couponPrice.setOnClickListener{
                val clipboard = itemView.context?.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager

                val clip = ClipData.newPlainText("coupon",data.productCoupon?.name)
                clipboard.setPrimaryClip(clip)
                Toast
                    .makeText(itemView.context,
                        itemView.context?.getString(R.string.coupon_copy),Toast.LENGTH_SHORT).show()

            }
            data.productCoupon?.couponLabel?.let {
                it.applyToTextView(couponPrice)
            }
            // Here sellPrice is passed straight through, while the displayed price still defaults
            // to 0f when neither a price nor a hot deal price is set.
            PriceHelper.setUpPriceTextsWithoutColors(
                oldPrice, textView,
                data.sellPrice, price ?: 0f
            )
            // A null flag counts as false and hides the additional coupon row; clubLabel text is
            // only set when rewardsProgramText is present.
            if (data.productCoupon?.isRewardsProgramCoupon == true) {
                withoutClubTV.show()
                data.productCoupon?.rewardsProgramText?.let {
                    it.applyToTextView(clubLabel)
                }
                additionalCoupon.visibility = View.VISIBLE
            } else
                additionalCoupon.visibility = View.GONE
        }else{
            // Without a coupon, missing data gives 0f for both values, so a null product shows
            // zero prices.
            PriceHelper.setUpPriceTexts(
                oldPrice, textView,
                data?.sellPrice ?: 0f, price ?: 0f
            )
        }
    }
}
