/*
 * Shows a hot deal section title whose timer counts down to the date string passed to bind. It
 * inflates the cart layout or the product list layout depending on isFromCart. bind hands the
 * string to setPromotionBarText, which hides the timer for an empty or unparsable date. Otherwise
 * it asks startTimer to replace any running PromotionBarTimer with a new one that writes into the
 * timer view.
 */
package com.zenvalix.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder
import com.zenvalix.manager.PromotionBarTimer
import com.zenvalix.util.helpers.DateTimeHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.view.TimerProgressBar

import java.text.ParseException

/**
 * Class for hot deal product title type View Holder
 *
 */
class HotDealProductTitleViewHolder(context: Context, parent: ViewGroup, isFromCart: Boolean) :
    AzaBaseViewHolder<String>(
        LayoutInflater.from(context).inflate(
            if (isFromCart) R.layout.cart_hot_deal_title_view_holder
            else R.layout.product_hot_deal_title_section,
            parent,
            false
        )
    ), TimerProgressBar.TimerListener {
    private val timerView: TextViewB2b
    /**
     * Kept so that a rebind or a parse failure can cancel the countdown started for the previous
     * date.
     */
    private var timer: PromotionBarTimer? = null

    init {
        timerView = itemView.findViewById(R.id.timer)
    }

    override fun bind(dateTo: String) {
        setPromotionBarText(dateTo)
    }

    private fun setPromotionBarText(dateTo: String) {
        if (dateTo.isEmpty()) {
            timerView.visibility = View.GONE
        } else {
            try {
                startTimer(DateTimeHelper.getMillisecondsTo(dateTo))
            } catch (e: ParseException) {
                timer?.cancel()
                timerView.visibility = View.GONE
            }
        }
    }

    private fun startTimer(timeLeftMilliseconds: Long) {
        // Cancelling first keeps a recycled holder from running two timers that both write into
        // the same view.
        timer?.cancel()
        timerView.visibility = View.VISIBLE
        timer = PromotionBarTimer(timeLeftMilliseconds, timerView, this)
        timer!!.start()
    }

    override fun onFinished() {

    }
}
