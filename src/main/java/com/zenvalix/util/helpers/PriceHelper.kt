/*
 * Formats prices as text with the app currency and fills a pair of price views. The old price is
 * shown struck through only when the current price is lower. Both setup methods build their text
 * through getPriceText.
 */
package com.zenvalix.util.helpers

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.util.ui.textview.TextViewB2b
import java.math.BigDecimal
import java.text.DecimalFormat

object PriceHelper {

    /**
     * The decimal separator comes from the default locale, and the trailing space separates the
     * number from the currency.
     */
    private val format: DecimalFormat = DecimalFormat("#0.00 ")

    /**
     * Zero maps to sZERO, and then any ",00" is stripped. So 0.0 gives "0 " plus currency, and
     * 12.0 formatted as "12,00 " becomes "12 ". Values formatted with a dot separator keep ".00".
     */
    fun getPriceText(priceValue: Double) = "${ if (priceValue == 0.0) sZERO else format.format(priceValue)}${Application.currency}".replace(sZEROsufix, "")

    fun getPriceText(priceValue: Float) = "${ if (priceValue == 0f) sZERO else format.format(priceValue)}${Application.currency}".replace(sZEROsufix, "")

    fun round(d: Float, decimalPlace: Int): Float {
        // Building from toString rounds the printed decimal rather than the binary value, so
        // 2.345f becomes 2.35 at two places.
        var bd = BigDecimal(d.toString())
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
        return bd.toFloat()
    }
    fun round(d: Double, decimalPlace: Int): Float {
        var bd = BigDecimal(d.toString())
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
        return bd.toFloat()
    }

    fun setUpPriceTexts(tvOldPrice: TextViewB2b, tvPrice: TextViewB2b, oldPrice: Float, price: Float){
        // An equal or higher price hides the old price.
        if (price < oldPrice) {
            tvPrice.text = getPriceText(price)
            tvPrice.setTextColor(ContextCompat.getColor(tvOldPrice.context, R.color.sale_price))
            tvOldPrice.text = getPriceText(oldPrice)
            tvOldPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOldPrice.visibility = View.VISIBLE
        } else {
            tvPrice.text = getPriceText(price)
            tvPrice.setTextColor(ContextCompat.getColor(tvPrice.context, R.color.price))
            tvOldPrice.visibility = View.GONE
        }
    }

    fun setUpPriceTextsWithoutColors(tvOldPrice: TextViewB2b, tvPrice: TextViewB2b, oldPrice: Float, price: Float){
        tvPrice.text = getPriceText(price)
        tvPrice.setTextColor(ContextCompat.getColor(tvOldPrice.context, R.color.price))
        tvPrice.setTypeFace(Typeface.BOLD, true)
        // The old price text is set even when the view ends up hidden.
        tvOldPrice.text = getPriceText(oldPrice)
        if (price < oldPrice) {
            tvOldPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.setTextColor(ContextCompat.getColor(tvOldPrice.context, R.color.gray))
        } else {
            tvOldPrice.visibility = View.GONE
        }
    }

    private const val sZERO = "0,00 "
    private const val sZEROsufix = ",00"
}
