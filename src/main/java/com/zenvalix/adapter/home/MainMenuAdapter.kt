/*
 * Flattens menu items and their sub items into one list and shows each position as a plain row or
 * as one of two loyalty cards. Both loyalty cards take their content from the shared menuData
 * rather than from the item at their position. menuData is not observed, so changing it alone does
 * not refresh the list; only assigning items calls notifyDataSetChanged. Every click that acts
 * passes the item's uri to handleClickAction, which sends it through NavHelper.
 */
package com.zenvalix.adapter.home

import android.content.res.ColorStateList
import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.config.MainMenuData
import com.zenvalix.model.azaApi.config.MenuItem
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b

import java.text.DecimalFormat

import kotlin.math.roundToInt

class MainMenuAdapter: RecyclerView.Adapter<BaseDataViewHolder<MenuItem>>() {
    var items = mutableListOf<MenuItem>()
        set(value) {
            // Stores the flattened list and redraws everything, so callers pass the nested
            // structure and never the flat one.
            field = getItems(value)
            notifyDataSetChanged()
        }

    var menuData: MainMenuData? = null

    /**
     * Goes one level deep and keeps order: [A(subs B, C), D] becomes [A, B, C, D]. Sub items of a
     * sub item are not added.
     */
    fun getItems(items: MutableList<MenuItem>): MutableList<MenuItem> {
        val initial = mutableListOf<MenuItem>()
        items.forEach {
            initial.add(it)
            it.subItems?.let { subItems -> initial.addAll(subItems) }
        }
        return initial
    }

    /**
     * View type 1, and any other value, uses the sub item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataViewHolder<MenuItem> = when (viewType) {
        0 -> MainMenuAdapterViewHolder(parent, R.layout.item_menu)
        2 -> MyLoyalViewHolder(parent, R.layout.loyal_member_item)
        3 -> JoinLoyalViewHolder(parent, R.layout.not_member_item)
        else -> MainMenuAdapterViewHolder(parent, R.layout.subitem_menu)
    }

    override fun onBindViewHolder(holder: BaseDataViewHolder<MenuItem>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // View types: 0 main item, 1 sub item, 2 loyalty member card, 3 loyalty join card
    override fun getItemViewType(position: Int) = if (position == 1 && menuData?.motivationDetails != null) {
        // Position 1 becomes the member card whenever motivationDetails exists, whatever item sits
        // there, so this check is made first.
        2
    } else if (items[position].name.isNullOrEmpty() && menuData?.rewardsProgram != null) {
        // An item with a null or empty name becomes the join card only while rewardsProgram
        // exists. Otherwise it falls through to the main or sub row checks.
        3
    } else if (items[position].isMainItem) {
        0
    } else {
        1
    }

    inner class MainMenuAdapterViewHolder(parent: ViewGroup, resId: Int): BaseDataViewHolder<MenuItem>(parent, resId) {
        private val title: TextViewB2b = itemView.findViewById(R.id.tv_menu_title)

        private var item: MenuItem? = null

        override fun bind(data: MenuItem?) {
            item = data
            title.text = data?.name
        }

        private fun onClicked() {
            // Sub items always act, but a main item acts only when its name equals the homepage
            // string. If item is null, neither test passes and nothing happens.
            if (item?.isMainItem == false || item?.name.equals(itemView.context.getString(R.string.homepage)))
                item?.let { handleClickAction(it) }
        }
        /**
         * Set once per holder, but it reads the item field, so it follows whatever item was bound
         * last.
         */
        init {
            itemView.setOnClickListener {
                onClicked()
            }
        }
    }

    inner class MyLoyalViewHolder(parent: ViewGroup, resId: Int): BaseDataViewHolder<MenuItem>(parent, resId) {
        private val title: TextViewB2b = itemView.findViewById(R.id.tv_menu_title)
        private val segmentName: TextViewB2b = itemView.findViewById(R.id.segment_name)
        private val piggy: ImageView = itemView.findViewById(R.id.piggy)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        private val startValue: TextView = itemView.findViewById(R.id.start_value)
        private val currentValue: TextView = itemView.findViewById(R.id.current_value)
        private val infoRT: TextViewB2b = itemView.findViewById(R.id.info_rt)

        private var item: MenuItem? = null

        override fun bind(data: MenuItem?) {
            item = data
            title.text = Html.fromHtml(data?.name)
            val motivationDetails = this@MainMenuAdapter.menuData?.motivationDetails
            // Missing points or bounds count as 0.
            val myPoints = motivationDetails?.myPoints?:0
            val to = motivationDetails?.segmentPointsTo?:0
            val from = motivationDetails?.segmentPointsFrom?:0
            startValue.text = from.toString()
            motivationDetails?.segmentId?.let {
                // Any segment id containing "Gold" shows ∞ as the upper bound instead of the
                // number.
                currentValue.text = "$myPoints/${if (it.contains("Gold")) "∞" else to.toString()}"
                // A non-null warningLabel passes "", which falls to color_danger whatever the
                // segment is.
                progressBar.progressTintList = ColorStateList.valueOf(getProgramColor(if (motivationDetails.warningLabel == null) it else ""))
                // Percent of the way through the segment. For example, myPoints 250, from 100 and
                // to 500 give 150/400*100 = 37.5, rounded to 38. When to is 0, the span is 10000 -
                // from, so from 0 and 2500 points give 25.
                progressBar.progress = ((myPoints - from).toDouble() / (if (to == 0) 10000 - from else to - from) * 100).roundToInt()
                segmentName.text = it
                segmentName.setTextColor(getProgramTextColor(it))
                piggy.setImageDrawable(getPiggyDrawable(it))
            }

            motivationDetails?.segmentPoints?.applyToTextView(infoRT){ url ->
                url.url?.let { NavHelper.handleUnknownUrl(it)}
            }
            // Reassigned on every bind, and it reads the item field when tapped.
            itemView.findViewById<RelativeLayout>(R.id.subitem).setOnClickListener {
                handleClickAction(item!!)
            }
        }

        /**
         * Matches the exact name, so anything other than "Gold" or "Silver" gets the bronze
         * drawable.
         */
        fun getPiggyDrawable(name: String) = ContextCompat.getDrawable(itemView.context, when(name) {
            "Gold"-> R.drawable.ic_icon_gold
            "Silver"-> R.drawable.ic_icon_silver
            else -> R.drawable.ic_icon_bronze
        })

        /**
         * Unlike the drawable and text colors, an unknown name here gives the danger color rather
         * than bronze.
         */
        fun getProgramColor(name: String) = ContextCompat.getColor(itemView.context, when(name) {
            "Gold"-> R.color.gold
            "Silver"-> R.color.silver
            "Bronze"-> R.color.bronze
            else ->R.color.color_danger
        })

        fun getProgramTextColor(name: String) = ContextCompat.getColor(itemView.context, when(name) {
            "Gold"-> R.color.gold_text
            "Silver"-> R.color.silver_text
            else ->R.color.bronze_text
        })
    }

    inner class JoinLoyalViewHolder(parent: ViewGroup, resId: Int): BaseDataViewHolder<MenuItem>(parent, resId) {
        private val descRT: TextViewB2b = itemView.findViewById(R.id.loyal_join_rt)
        private val bronze: TextView = itemView.findViewById(R.id.bronze_value)
        private val silver: TextView = itemView.findViewById(R.id.silver_value)
        private val gold: TextView = itemView.findViewById(R.id.gold_value)
        private val joinLoyal: ButtonB2b = itemView.findViewById(R.id.join_loyal)

        private val bronzeImage: ImageView = itemView.findViewById(R.id.bronze)
        private val silverImage: ImageView = itemView.findViewById(R.id.silver)
        private val goldImage: ImageView = itemView.findViewById(R.id.gold)

        private var item: MenuItem? = null

        /**
         * Done once at creation because these icons do not depend on the bound data.
         */
        init {
            bronzeImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_bronze))
            silverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_silver))
            goldImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_gold))
        }

        override fun bind(data: MenuItem?) {
            item = data
            val program = this@MainMenuAdapter.menuData?.rewardsProgram
            program?.info?.applyToTextView(descRT)
            // "0.##" keeps at most two decimals and drops trailing zeros: 12.50 shows as "12.5"
            // and 3.0 as "3".
            val df = DecimalFormat("0.##")
            // segmentPoints entries 0, 1 and 2 fill the bronze, silver and gold values in that
            // order.
            bronze.text = program?.segmentPoints?.get(0)?.let { "${df.format(it.points)} ${it.unit}" }
            silver.text = program?.segmentPoints?.get(1)?.let { "${df.format(it.points)} ${it.unit}" }
            gold.text = program?.segmentPoints?.get(2)?.let { "${df.format(it.points)} ${it.unit}" }
            joinLoyal.setOnClickListener {
                handleClickAction(item!!)
            }
        }
    }

    /**
     * Shared by all three holders; only the item's uri is used.
     */
    fun handleClickAction(menuItem: MenuItem) {
        NavHelper.uri(menuItem.uri).sendEvent()
    }
}
