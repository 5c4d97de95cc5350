/*
 * Renders a configurable promotion bar. bind copies a Bar's colors, text, button label and link
 * into the views. When an expiration date is present, it starts a PromotionBarTimer countdown on
 * the timer text view. The timer is kept in a field, so a later bind cancels the old countdown
 * before starting a new one. A date that fails to parse cancels any running timer and hides the
 * countdown.
 */
package com.zenvalix.adapter.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder
import com.zenvalix.manager.PromotionBarTimer
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.azaApi.homepage.LinkHrefMobile
import com.zenvalix.util.helpers.DateTimeHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import java.text.ParseException

class PromotionBarSectionViewHolder(context: Context, parent: ViewGroup) :
    AzaBaseViewHolder<Bar>(LayoutInflater.from(context).inflate(R.layout.home_recycler_item_promotion_bar, parent, false)) {

    private val tvHomepagePromotionBar = itemView.findViewById<TextViewB2b>(R.id.tv_homepage_promotion_bar)

    private val tvPromotionTimer = itemView.findViewById<TextViewB2b>(R.id.tv_homepage_promotion_bar_timer)

    private val btnPromotionBar = itemView.findViewById<TextViewB2b>(R.id.btn_promotion_bar)

    /**
     * This holds at most one live countdown per holder. startTimer replaces it, and the
     * parse-failure path cancels it.
     */
    private var timer: PromotionBarTimer? = null

    private var barInfoText: String? = null

    private var linkHrefMobile: LinkHrefMobile? = null

    override fun bind(data: Bar) {
        setPromotionBarText(data)
    }

    private fun setPromotionBarText(item: Bar?) {
        if (item != null) {
            val timerExpirationDate = item.timerExpirationDate
            val textColor = item.textColor
            val backgroundColor = item.backgroundColor
            val buttonName = item.buttonName
            this.barInfoText = item.content
            linkHrefMobile = item.getButtonUrl()

            if (!textColor.isNullOrEmpty()) {
                // A non-empty color must be in a form Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB. Any other string throws IllegalArgumentException, which the
                // ParseException handler below does not catch.
                val parsedTextColor = Color.parseColor(textColor)
                tvHomepagePromotionBar.setTextColor(parsedTextColor)
            }

            if (!backgroundColor.isNullOrEmpty()) {
                val parsedBackgroundColor = Color.parseColor(backgroundColor)
                itemView.setBackgroundColor(parsedBackgroundColor)
            }

            if (!barInfoText.isNullOrEmpty()) {
                tvHomepagePromotionBar.visibility = View.VISIBLE
                tvHomepagePromotionBar.text = barInfoText

                // The timer is only considered when the bar has text. With empty content, the
                // timer view keeps whatever visibility it had before.
                if (!timerExpirationDate.isNullOrEmpty()) {
                    try {
                        // The remaining milliseconds come from DateTimeHelper. A ParseException
                        // from it lands in the catch below.
                        startTimer(DateTimeHelper.getMillisecondsTo(timerExpirationDate))
                    } catch (e: ParseException) {
                        timer?.cancel()
                        tvPromotionTimer.visibility = View.GONE
                    }

                } else {
                    tvPromotionTimer.visibility = View.GONE
                }
            }

            // A null button name leaves the previous label in place on a reused holder.
            if (buttonName != null) {
                btnPromotionBar.text = buttonName
            }

            // The button's visibility depends only on whether getButtonUrl returned a link, not on
            // whether a label was set.
            btnPromotionBar.visibility = if (linkHrefMobile != null) View.VISIBLE else View.GONE
        } else {
            // A null bar hides only the main text. The button and timer keep their earlier state.
            tvHomepagePromotionBar.visibility = View.GONE
        }
    }

    private fun startTimer(timeLeftMilliseconds: Long) {
        // The previous countdown is cancelled first, so two timers never write to the same view.
        if (timer != null) {
            timer!!.cancel()
        }

        tvPromotionTimer.visibility = View.VISIBLE

        timer = PromotionBarTimer(timeLeftMilliseconds, tvPromotionTimer)
        timer?.start()
    }

}
