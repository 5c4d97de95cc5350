/*
 * Lists promotion coupons with ListAdapter, so new lists are diffed off the main thread and rows
 * are matched by clientPromotionId. Each row shows the banner, the title and the segment, and the
 * segment name picks both the piggy icon and the text color. Only available coupons are clickable
 * and open the promotion details deeplink, while unavailable ones are dimmed.
 */
package com.zenvalix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.databinding.CouponItemBinding
import com.zenvalix.model.PromotionData
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.PromotionDetailsUri
import com.squareup.picasso.Picasso

class CouponAdapter : ListAdapter<PromotionData, CouponAdapter.CouponViewHolder>(CouponDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = CouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = getItem(position)
        holder.bind(coupon)
    }

    inner class CouponViewHolder(private val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(coupon: PromotionData) {
            // Both branches set the alpha and the click listener, because a recycled view may
            // still hold the other state from an earlier coupon.
            if (coupon.available) {
                binding.root.alpha = 1f
                itemView.setOnClickListener {
                    NavHelper.deeplinkUri(PromotionDetailsUri(coupon.clientPromotionId)).sendEvent()
                }
            } else {
                itemView.setOnClickListener(null)
                binding.root.alpha = 0.5f
            }
            // Picasso loads the banner asynchronously into the row's image view.
            Picasso.get().load(coupon.bannerImage).into(binding.imageViewCoupon)
            binding.textViewTitle.text = coupon.title
            binding.piggy.setImageDrawable(getPiggyDrawable(coupon.segmentId))
            binding.segmentName.text = coupon.segmentId
            binding.segmentName.setTextColor(getProgramTextColor(coupon.segmentId))
        }

        /**
         * Any name other than the three exact matches, including other casing, falls back to the
         * bronze icon.
         */
        fun getPiggyDrawable(name: String) =
            ContextCompat.getDrawable(
                itemView.context,
                when (name) {
                    "Gold" -> R.drawable.ic_icon_gold
                    "Silver" -> R.drawable.ic_icon_silver
                    "Bronze" -> R.drawable.ic_icon_bronze
                    else -> R.drawable.ic_icon_bronze
                }
            )

        /**
         * Uses the same mapping as the icon, so an unknown segment also gets bronze text.
         */
        @ColorInt
        fun getProgramTextColor(name: String) =
            ContextCompat.getColor(
                itemView.context,
                when (name) {
                    "Gold" -> R.color.gold_text
                    "Silver" -> R.color.silver_text
                    "Bronze" -> R.color.bronze_text
                    else -> R.color.bronze_text
                }
            )
    }

    private class CouponDiffCallback : DiffUtil.ItemCallback<PromotionData>() {

        override fun areItemsTheSame(oldItem: PromotionData, newItem: PromotionData): Boolean {
            // Identity is the promotion id, so a changed title keeps the same row and only rebinds
            // it.
            return oldItem.clientPromotionId == newItem.clientPromotionId
        }

        override fun areContentsTheSame(oldItem: PromotionData, newItem: PromotionData): Boolean {
            // Relies on PromotionData equality to decide whether the row needs rebinding.
            return oldItem == newItem
        }
    }
}
