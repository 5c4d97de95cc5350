/*
 * Shows one hot deal coupon row with its name, a dark red progress bar and a count text, and
 * copies the name to the clipboard when the bar is tapped. bind fills every view from a
 * HotDealProductInfo. It computes the amount left as qty minus used, floored at zero, and shows
 * that amount as a percentage of qty.
 */
package com.zenvalix.adapter.product

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder
import com.zenvalix.model.azaApi.productList.HotDealProductInfo

import kotlin.math.roundToInt

/**
 * Class for hot deal coupon ViewHolder
 *
 */
class HotDealProductCodeViewHolder(context: Context, parent: ViewGroup) :
    AzaBaseViewHolder<HotDealProductInfo>(
        LayoutInflater.from(context).inflate(
            R.layout.product_hot_deal_coupon_view_holder,
            parent,
            false
        )
    ) {
    /**
     * The view lookups run once when the holder is created, so bind only sets values on views that
     * are reused.
     */
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
    private val counts = itemView.findViewById<TextView>(R.id.counts)
    private val couponName = itemView.findViewById<TextView>(R.id.coupon_name)
    private val bar = itemView.findViewById<LinearLayout>(R.id.hot_deal_bar)


    override fun bind(data: HotDealProductInfo) {
        couponName.text = data.name
        // The listener is replaced on each bind, so a recycled row copies the name of the coupon
        // bound last, not that of an earlier one.
        bar.setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("coupon", data.name)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context, context.getString(R.string.coupon_copy),
                Toast.LENGTH_SHORT
            ).show()
        }
        progressBar.progressTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                itemView.context,
                R.color.backgroundDarkRed
            )
        )
        // Despite its name this holds the amount left: qty 10 and used 3 give 7, while used 12
        // gives -2, which is clamped to 0.
        val used = if ((data.qty - data.used) < 0) 0 else (data.qty - data.used)
        // The percentage is of qty, so 7 of 10 gives 70, and 3 of 8 gives 37.5, which rounds to
        // 38. A zero qty shows 0, because 0.0 / 0 is NaN and roundToInt throws on NaN.
        progressBar.setProgress(if (data.qty > 0) ((used.toDouble() / data.qty) * 100).roundToInt() else 0);

        // The string gets the amount left and qty as text, so qty 10 with used 3 passes 7 and 10.
        counts.text =
            context.getString(R.string.hot_deal_count, used.toString(), data.qty.toString())
    }
}
