/*
 * Holds one product in a hot deal, with its regular and discounted prices, and can render those
 * prices into a pair of TextViews. Either view may be null; each write to a view is skipped when
 * that view is absent.
 */
package com.zenvalix.model.azaApi

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvalix.R
import com.zenvalix.util.helpers.PriceHelper
import com.google.gson.annotations.SerializedName

data class HotDealProduct(
    @SerializedName("id")
    var id:Long,
    @SerializedName("name")
    var name:String,
    @SerializedName("photo_zoom")
    var photoZoom:String,
    @SerializedName("photo_gallery")
    var photoGallery:String,
    @SerializedName("price")
    var price:Double,
    @SerializedName("new_price")
    var newPrice:Double
) {
    /**
     * Shows the discount only when price is strictly greater than newPrice. For example, with
     * price 100 and newPrice 80, current shows 80 in the sale colour and old shows 100 struck
     * through.
     */
    fun setPricesToTextViews(old: TextView?, current: TextView?) {
        if (this.price > this.newPrice) {
            current?.text = PriceHelper.getPriceText(this.newPrice)
            current?.setTextColor(ContextCompat.getColor(current.context,
                R.color.sale_price
            ))
            old?.text = PriceHelper.getPriceText(this.price)
            // Old takes current's paint flags with the strike-through flag added.
            old?.paintFlags = current!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            old?.visibility = View.VISIBLE
        }
        else {
            current?.text = PriceHelper.getPriceText(this.price)
            current?.setTextColor(ContextCompat.getColor(current.context,
                R.color.price
            ))
            // Equal prices, such as 80 and 80, also land here, so the old-price view is hidden.
            old?.visibility = View.GONE
        }
    }
}
