/*
 * Shows a table of segments, each with three tiers, using three row layouts. getItemViewType picks
 * the layout from the position and the data. Position 0 is always a static title row, rows with
 * text in levelOne show three text values, and all other rows show tier icons. onCreateViewHolder
 * maps each type to its holder, and onBindViewHolder passes the row's Segments to that holder's
 * bind.
 */
package com.zenvalix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.R
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.model.azaApi.segmentation.Segments
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.isNotEmptyOrNull
import com.zenvalix.utils.view.mapToVisible

class SegmentsInfoAdapter : RecyclerView.Adapter<BaseDataViewHolder<Segments>>() {

    /**
     * The numbers only need to differ from each other. onCreateViewHolder treats any type other
     * than title or text as a segment icon row.
     */
    companion object {
        private const val TITLE_TYPE = 0
        private const val SEGMENT_TYPE = 2
        private const val TEXT_TYPE = 1
    }

    var items: List<Segments> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * For example, take three items where items[1].levelOne.text is non-empty and items[2]'s is
     * empty. Positions 0, 1 and 2 then give types 0, 1 and 2. Element 0 is never checked for text.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TITLE_TYPE
        } else if (items[position].levelOne.text.isNotEmptyOrNull()) {
            TEXT_TYPE
        } else {
            SEGMENT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataViewHolder<Segments> {
        return when (viewType) {
            TITLE_TYPE -> {
                SegmentTitleViewHolder(parent, R.layout.rewards_title_item)
            }
            TEXT_TYPE -> {
                SegmentTextViewHolder(parent, R.layout.rewards_text_item)
            }
            else -> {
                SegmentItemViewHolder(parent, R.layout.rewards_item)
            }
        }
    }

    /**
     * The title row is static, so the element at position 0 takes a slot in the count but its data
     * is never bound.
     */
    override fun onBindViewHolder(holder: BaseDataViewHolder<Segments>, position: Int) {
        if (position != 0) holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SegmentTitleViewHolder(parent: ViewGroup, resId: Int) : BaseDataViewHolder<Segments>(parent, resId) {
        override fun bind(data: Segments?) {
            //do nothing it is used as static titles in list
        }
    }

    /**
     * Each tier has a "none" icon and three value icons. levels and levelNone share the tier index
     * 0 to 2, for bronze, silver and gold in that order.
     */
    inner class SegmentItemViewHolder(parent: ViewGroup, resId: Int) : BaseDataViewHolder<Segments>(parent, resId) {

        private val title = itemView.findViewById<TextViewB2b>(R.id.title)

        private val bronzeNone = itemView.findViewById<ImageView>(R.id.bronze_none)
        private val bronze1 = itemView.findViewById<ImageView>(R.id.bronze_value_1)
        private val bronze2 = itemView.findViewById<ImageView>(R.id.bronze_value_2)
        private val bronze3 = itemView.findViewById<ImageView>(R.id.bronze_value_3)

        private val silverNone = itemView.findViewById<ImageView>(R.id.silver_none)
        private val silver1 = itemView.findViewById<ImageView>(R.id.silver_value_1)
        private val silver2 = itemView.findViewById<ImageView>(R.id.silver_value_2)
        private val silver3 = itemView.findViewById<ImageView>(R.id.silver_value_3)

        private val goldNone = itemView.findViewById<ImageView>(R.id.gold_none)
        private val gold1 = itemView.findViewById<ImageView>(R.id.gold_value_1)
        private val gold2 = itemView.findViewById<ImageView>(R.id.gold_value_2)
        private val gold3 = itemView.findViewById<ImageView>(R.id.gold_value_3)

        private val levelOne = listOf(bronze1, bronze2, bronze3)
        private val levelTwo = listOf(silver1, silver2, silver3)
        private val levelThree = listOf(gold1, gold2, gold3)
        private val levelNone = listOf(bronzeNone, silverNone, goldNone)

        /**
         * levels[i][j] is icon j+1 of tier i; for example, levels[1][0] is silver1.
         */
        private val levels = listOf(levelOne, levelTwo, levelThree)


        override fun bind(data: Segments?) {
            title.text = data?.name
            // Entries 0 to 2 of this list are read below, one per tier, in the same order as
            // levels.
            val segments = data?.getSegments()
            // Every tier's visibility is set on each bind, so a recycled holder keeps no icons
            // from the row it showed before.
            for (i in 0 until 3) {
                // A value of 0 shows the tier's "none" icon and hides its value icons.
                if (segments?.get(i)?.value == 0){
                    levelNone[i].visibility = View.VISIBLE
                    levels[i].forEach { it.visibility = false.mapToVisible() }
                }else{
                    levelNone[i].visibility = false.mapToVisible()
                    //bronze1, silver1, gold1 is first index (0), bronze 2 silver 2 etc is second(1)
                    for(j in 0 until 3){
                        // For example, a value of 2 shows icons 1 and 2 and hides icon 3. The
                        // "none" icon is hidden on this path.
                        levels[i][j].visibility = (segments?.get(i)?.value!! > j).mapToVisible()
                    }
                }
            }
        }
    }

    /**
     * Shows each level's text in place of icons. This holder is chosen when levelOne has text.
     */
    inner class SegmentTextViewHolder(parent: ViewGroup, resId: Int) : BaseDataViewHolder<Segments>(parent, resId){

        private val title = itemView.findViewById<TextViewB2b>(R.id.title)
        private val value1 = itemView.findViewById<TextViewB2b>(R.id.value_1)
        private val value2 = itemView.findViewById<TextViewB2b>(R.id.value_2)
        private val value3 = itemView.findViewById<TextViewB2b>(R.id.value_3)

        /**
         * Each of the three value fields takes the text of the level with the matching number.
         */
        override fun bind(data: Segments?) {
            title.text = data?.name
            value1.text = data?.levelOne?.text
            value2.text = data?.levelTwo?.text
            value3.text = data?.levelThree?.text
        }
    }
}
