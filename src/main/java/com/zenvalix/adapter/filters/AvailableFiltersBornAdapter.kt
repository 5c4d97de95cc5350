/*
 * Drives a filter screen list in a RecyclerView: row 0 is always a sort control, and each later
 * row is chosen by its Filter.type string as a price range slider, a size picker or a generic
 * value list shown as a color grid or wrapping chips. The host sets data and sortType, whose
 * setters refresh the rows, and hears back through AvailableFiltersBornAdapterListner about price
 * and sort changes. Expanded rows are tracked by adapter position in expandedPosition; binding
 * restores each row's expanded or collapsed look without animation, while a tap on a row title
 * toggles it with animation. Value taps in nested adapters recount active values into a badge in
 * the row header.
 */
package com.zenvalix.adapter.filters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.viewHolder.BaseDataViewHolder
import com.zenvalix.fragment.product.viewHolder.NoDataViewHolder
import com.zenvalix.model.azaApi.productList.Filter
import com.zenvalix.model.azaApi.productList.PriceFilter
import com.zenvalix.model.azaApi.productList.SortFilter
import com.zenvalix.model.azaApi.productList.Value
import com.zenvalix.model.enums.SortType
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.UnificationUri
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.helpers.AnimationHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.view.rangeSeekBarB2b.RangeSeekBarB2b
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import net.cachapa.expandablelayout.ExpandableLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale

/**
 * Implements View.OnClickListener itself so generic filter rows share one title click handler;
 * size rows set their own lambda instead.
 */
class AvailableFiltersBornAdapter(var context: Context?, val listener: AvailableFiltersBornAdapterListner) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, KoinComponent {

    companion object {

        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder; the string
         * constants are compared, case-sensitively, with Filter.type.
         */
        val priceViewType = 0
        val PRICE_TYPE = "price"
        val SIZE_TYPE = "sizes"
        val COLOR_TYPE = "colors"
        val itemViewType = 1
        val sortViewType = 2
        val sizeViewType = 3
    }

    /**
     * Injected through Koin and read only by size rows, to fetch the unification rich text
     * settings.
     */
    private val appDataCollection: AppDataCollection by inject()

    /**
     * Not stored in data: the sort row is rebuilt from this value on every bind, so the setter
     * only refreshes row 0.
     */
    var sortType: SortType? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /**
     * Replacing the list redraws every row; expandedPosition is left as is, so the same positions
     * stay expanded for the new list.
     */
    var data: List<Filter> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Adapter positions the user has expanded by tapping a title; read on every bind to restore
     * state and changed only by animated toggles in expandOrCollapse.
     */
    var expandedPosition = ArrayList<Int>()

    /**
     * An unknown view type throws; getItemViewType only returns the four handled ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        itemViewType -> FiltersColorViewHolder(parent)
        priceViewType -> NewFiltersPriceViewHolder(parent)
        sizeViewType -> FiltersSizeViewHolder(parent)
        sortViewType -> FiltersSortViewHolder(parent, onSortChange = { listener.onSortChanged(it) })
        else -> throw IllegalArgumentException("viewType: $viewType not recognised")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Read for every row, including row 0 whose filter content is ignored, so data must hold
        // an entry at position 0 for the sort row.
        val filter = data[position]

        when (getItemViewType(position)) {
            priceViewType -> {
                (holder as AvailableFiltersBornAdapter.NewFiltersPriceViewHolder).bind(filter as PriceFilter)
            }
            sortViewType -> (holder as FiltersSortViewHolder).run {
                // A fresh SortFilter carries the current sortType as its selection; nothing else
                // from data[0] is used.
                val sortFilter = SortFilter()

                sortFilter.selection = sortType
                bind(sortFilter)
            }

            sizeViewType -> {
                (holder as FiltersSizeViewHolder).bind(filter)
            }

            // Generic rows: the header shows the name and a count of active values, and the kind
            // of value list depends on the type.
            itemViewType -> {
                (holder as FiltersColorViewHolder)
                holder.tvFilterName.text = filter.name
                // values must be non-null here; the !! throws otherwise.
                markFilterSelection(filter.values!!, holder.filtersSelected)

                if (data[position].type == COLOR_TYPE) {
                    // Colors go into a five-column grid; each tap on a value recounts the active
                    // values of this filter into the header badge.
                    val colorAdapter = FilterColorBornAdapter(object : SimpleAdapterProvider<Value>() {
                        override val context: Context? get() = this@AvailableFiltersBornAdapter.context

                        override val activity get() = this@AvailableFiltersBornAdapter.listener.activity

                        override val collection get() = filter.values!!

                        override fun onItemClicked(item: Value, city: Boolean?, map: Boolean?) =
                                markFilterSelection(this.collection, holder.filtersSelected)
                    })
                    holder.rvFilterValues.adapter = colorAdapter
                    holder.rvFilterValues.layoutManager = GridLayoutManager(context, 5)
                } else {
                    // Other value lists wrap across rows from left to right, with the same recount
                    // on tap.
                    val itemAdapter = FilterValueBornAdapter(object : SimpleAdapterProvider<Value>() {
                        override val context: Context? get() = this@AvailableFiltersBornAdapter.context

                        override val activity get() = this@AvailableFiltersBornAdapter.listener.activity

                        override val collection get() = filter.values!!

                        override fun onItemClicked(item: Value, city: Boolean?, map: Boolean?) =
                                markFilterSelection(this.collection, holder.filtersSelected)
                    })
                    holder.rvFilterValues.adapter = itemAdapter
                    holder.rvFilterValues.layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                    }
                }

                // The inner list does not scroll by itself, leaving scrolling to the outer list.
                holder.rvFilterValues.isNestedScrollingEnabled = false

                // The non-animated call only restores the look stored for this position; it does
                // not change expandedPosition.
                expandOrCollapse(holder.elFilterValues, holder.underBar, holder.imgArrow, holder.adapterPosition, false)

                // The title carries the holder and the filter as tags so the shared onClick can
                // find which row to toggle.
                holder.filterTitle.run {
                    setTag(R.id.el_filter_values, holder)
                    setTag(R.id.filter_title, filter)
                    setOnClickListener(this@AvailableFiltersBornAdapter)
                }

                holder.imgArrow.tag = position


                // Only the last row gets bottom padding of the toolbar_height dimension; others
                // are reset to zero because a recycled holder may keep padding from an earlier
                // last-row bind.
                if (position == data.size - 1) {
                    holder.itemView.setPadding(0, 0, 0, context?.resources?.getDimensionPixelSize(R.dimen.toolbar_height)
                            ?: 0)
                } else {
                    holder.itemView.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Row 0 is the sort row whatever its filter type. Types are matched exactly, so "Price" would
     * fall through to the generic item row.
     */
    override fun getItemViewType(position: Int): Int =
            when {
                position == 0 -> sortViewType
                data[position].type.equals(PRICE_TYPE, false) -> priceViewType
                data[position].type.equals(SIZE_TYPE, false) -> sizeViewType
                else -> itemViewType
            }

    override fun getItemCount(): Int = data.size


    /**
     * Only reached from generic rows' titles. The holder's current adapterPosition is used, so a
     * row that moved since binding toggles its present position.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.filter_title) {
            v.getTag(R.id.el_filter_values).let {
                val holder = it as AvailableFiltersBornAdapter.FiltersColorViewHolder
                expandOrCollapse(holder.elFilterValues, holder.underBar, holder.imgArrow, holder.adapterPosition, true)
            }
        }
    }


    /**
     * Holder for generic rows: header, arrow, badge, bottom bar and an expandable area holding the
     * value list.
     */
    open inner class FiltersColorViewHolder(parent: ViewGroup) : NoDataViewHolder(parent, R.layout.filter_item) {
        val elFilterValues: ExpandableLayout = itemView.findViewById(R.id.el_filter_values)
        val rvFilterValues: RecyclerView = itemView.findViewById(R.id.rv_filter_values)
        val tvFilterName: TextView = itemView.findViewById(R.id.tv_filter_name)
        val imgArrow: View = itemView.findViewById(R.id.img_arrow)
        val filtersSelected: TextViewB2b = itemView.findViewById(R.id.img_selected_filters_item)
        val filterTitle: View = itemView.findViewById(R.id.filter_title)
        val underBar: View = itemView.findViewById(R.id.filters_bar)
    }

    /**
     * Uses the same filter_item layout but also fills the size category strip and unification
     * text, which generic rows leave untouched.
     */
    inner class FiltersSizeViewHolder(parent: ViewGroup) : BaseDataViewHolder<Filter>(parent, R.layout.filter_item) {
        val elFilterValues: ExpandableLayout = itemView.findViewById(R.id.el_filter_values)
        val rvFilterValues: RecyclerView = itemView.findViewById(R.id.rv_filter_values)
        val tvFilterName: TextView = itemView.findViewById(R.id.tv_filter_name)
        val imgArrow: View = itemView.findViewById(R.id.img_arrow)
        val filtersSelected: TextViewB2b = itemView.findViewById(R.id.img_selected_filters_item)
        val filterTitle: View = itemView.findViewById(R.id.filter_title)
        val underBar: View = itemView.findViewById(R.id.filters_bar)
        val categoryItems: RecyclerView = itemView.findViewById(R.id.rv_sizes_category)
        val unificationRichText: TextViewB2b = itemView.findViewById(R.id.unification_richText)

        /**
         * sizeList is what the size chip adapter shows; allSizeList is every size across all
         * categories and feeds the badge count.
         */
        var sizeList: List<Value> = listOf()
        var allSizeList: List<Value> = listOf()

        override fun bind(data: Filter?) {
            // Sizes are grouped by category when the first value holds nested values
            val hasSizeCategories = data != null && !data.values.isNullOrEmpty() && !data.values?.get(0)?.values.isNullOrEmpty()

            // Example: values [A{S,M}, B{XS}] give sizeList [S,M] and allSizeList [S,M,XS], so a
            // selected XS still counts in the badge while A's sizes are shown.
            if (hasSizeCategories) {
                sizeList = data?.values?.get(0)?.values!!
                allSizeList = mutableListOf<Value>().apply {
                    data!!.values?.forEach { value ->
                        addAll(value.values ?: emptyList())
                    }
                }
            } else {
                // Without categories both lists are the filter values themselves; a null data or
                // values throws here.
                sizeList = data?.values!!
                allSizeList = data!!.values!!
            }

            data!!.let {
                tvFilterName.text = it.name

                markFilterSelection(allSizeList, filtersSelected)

                val itemAdapter = FilterValueBornAdapter(object : SimpleAdapterProvider<Value>() {
                    override val context: Context? get() = this@AvailableFiltersBornAdapter.context

                    override val activity get() = this@AvailableFiltersBornAdapter.listener.activity

                    // Read through a getter, so when a category tap swaps sizeList,
                    // notifyDataSetChanged on this adapter shows the new sizes.
                    override val collection: List<Value> get() = sizeList

                    override fun onItemClicked(item: Value, city: Boolean?, map: Boolean?) {
                        markFilterSelection(allSizeList, filtersSelected)
                    }
                })
                rvFilterValues.adapter = itemAdapter
                rvFilterValues.layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }

                // The category strip appears only with two or more categories; with one, its sizes
                // are already shown.
                if (hasSizeCategories && it.values != null && it.values?.size!! > 1) {
                    categoryItems.visibility = View.VISIBLE

                    val categoriesOrGenders = SizeCategoryAdapter(object : SimpleAdapterProvider<Value>() {
                        override val context: Context? get() = this@AvailableFiltersBornAdapter.context

                        override val activity get() = this@AvailableFiltersBornAdapter.listener.activity

                        override val collection: List<Value> get() = it.values!!

                        override fun onItemClicked(item: Value, city: Boolean?, map: Boolean?) {
                            // A category without values shows an empty size list. The badge is not
                            // recounted because allSizeList does not change.
                            sizeList = item.values ?: emptyList()
                            itemAdapter.notifyDataSetChanged()
                        }
                    })

                    with(categoryItems) {
                        adapter = categoriesOrGenders
                        layoutManager = FlexboxLayoutManager(this@AvailableFiltersBornAdapter.context).apply {
                            flexDirection = FlexDirection.ROW
                            justifyContent = JustifyContent.FLEX_START
                        }
                    }
                } else {
                    categoryItems.visibility = View.GONE
                }

                if (it.isShowUnificationRichText) {
                    unificationRichText.visibility = View.VISIBLE
                    appDataCollection.getUnificationIfEnabled()?.let { unificationEnabled ->
                        val bgColor = unificationEnabled.sizeUnificationRichText?.getOrNull(1)?.style?.backgroundColor
                        bgColor?.let { color -> unificationRichText.setBackgroundColor(Color.parseColor(color)) }
                        // Tapping a part of the text that has a url sends a deep link event for
                        // that url.
                        unificationEnabled.sizeUnificationRichText.applyToTextView(unificationRichText) { richText ->
                            richText.url?.let { url ->
                                NavHelper.deeplinkUri(UnificationUri(url)).sendEvent()
                            }
                        }
                    }

                } else {
                    unificationRichText.visibility = View.GONE
                }

            }

            rvFilterValues.isNestedScrollingEnabled = false

            // absoluteAdapterPosition is the expandedPosition key here, the same key generic rows
            // use through adapterPosition.
            expandOrCollapse(elFilterValues, underBar, imgArrow, absoluteAdapterPosition, false)

            filterTitle.run {
                setTag(R.id.el_filter_values, this@FiltersSizeViewHolder)
                setTag(R.id.filter_title, data)
                // Size rows toggle through their own listener instead of the adapter's onClick,
                // though the tags are still set.
                setOnClickListener {
                    expandOrCollapse(elFilterValues, underBar, imgArrow, absoluteAdapterPosition, true)
                }
            }

            imgArrow.tag = absoluteAdapterPosition

            // Same last-row padding rule as generic rows, compared against the adapter's full item
            // count.
            if (absoluteAdapterPosition == this@AvailableFiltersBornAdapter.getItemCount() - 1) {
                itemView.setPadding(0, 0, 0, context?.resources?.getDimensionPixelSize(R.dimen.toolbar_height)
                        ?: 0)
            } else {
                itemView.setPadding(0, 0, 0, 0)
            }
        }


    }

    /**
     * Shows a price range slider and the selected range as colored text; moving the slider reports
     * the new range to the listener.
     */
    inner class NewFiltersPriceViewHolder(parent: ViewGroup) : BaseDataViewHolder<PriceFilter>(parent, R.layout.filter_price_item) {
        private val priceTextView = itemView.findViewById(R.id.filters_price_tv) as TextViewB2b
        val priceRangeSeekBar = itemView.findViewById(R.id.seekBarFilters) as RangeSeekBarB2b<Float>

        init {
            // Enables callbacks during drags; onRangeSeekBarValuesChanged ignores events when this
            // flag is off.
            priceRangeSeekBar.setNotifyWhileDragging(true)
            priceRangeSeekBar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue -> onRangeSeekBarValuesChanged(bar, minValue, maxValue) }
        }

        override fun bind(data: PriceFilter?) {
            super.bind(data)

            // Sets the range to the available bounds, puts both thumbs on those bounds, then moves
            // them to the selected prices, which fall back to the same bounds when none are
            // selected.
            withData {

                val absoluteMinValue = getAvailableFromFloat()
                val absoluteMaxValue = getAvailableToFloat()
                priceRangeSeekBar.setRangeValues(absoluteMinValue, absoluteMaxValue)
                priceRangeSeekBar.selectedMaxValue = absoluteMaxValue
                priceRangeSeekBar.selectedMinValue = absoluteMinValue

                val min = getSelectedMin()
                val max = getSelectedMax()

                priceRangeSeekBar.selectedMaxValue = max
                priceRangeSeekBar.selectedMinValue = min



                updateTextView(min, max, absoluteMinValue, absoluteMaxValue)
            }
        }

        /**
         * Null thumb values show the slider's absolute bounds in the text, but the listener gets
         * the filter's selected price or available bound for that side instead.
         */
        private fun onRangeSeekBarValuesChanged(bar: RangeSeekBarB2b<Float>?, minValue: Float?, maxValue: Float?) {

            if (bar != null && bar.isNotifyWhileDragging) {
                val min = minValue?.toFloat() ?: priceRangeSeekBar.absoluteMinValue
                val max = maxValue?.toFloat() ?: priceRangeSeekBar.absoluteMaxValue
                updateTextView(min, max, priceRangeSeekBar.absoluteMinValue, priceRangeSeekBar.absoluteMaxValue)

                listener.onSelectedPriceChanged(minValue?.toFloat() ?: getSelectedMin(), maxValue?.toFloat() ?: getSelectedMax())
            }
        }

        /**
         * Black when the price is 0, equals its bound or is Float.MAX_VALUE; any other price gets
         * the accent color.
         */
        private fun priceTextColor(selectedPrice: Float, limitValue: Float) =
                if (selectedPrice == 0F || limitValue == selectedPrice || selectedPrice == Float.MAX_VALUE) Color.BLACK
                else ContextCompat.getColor(itemView.context, R.color.colorAccent)


        /**
         * Builds "min currency - max currency" with two decimals in the default locale and colors
         * each part separately.
         */
        fun updateTextView(selectedMinPrice: Float, selectedMaxPrice: Float, minPriceAvailable: Float, maxPriceAvailable: Float) {
            val minPriceAvailableString = "${String.format(Locale.getDefault(), "%.2f", selectedMinPrice)} ${Application.currency}"
            val maxPriceAvailableString = "${String.format(Locale.getDefault(), "%.2f", selectedMaxPrice)} ${Application.currency}"
            Timber.e("PriceTextColor: $selectedMinPrice $minPriceAvailable")
            Timber.e("PriceTextColor: $selectedMaxPrice $maxPriceAvailable")

            val priceStartTextColor = priceTextColor(selectedMinPrice, minPriceAvailable)
            val priceMiddleTextColor = priceTextColor(selectedMaxPrice, maxPriceAvailable)
            // The " - " separator takes the shared color when both ends agree, else black; for
            // example min at its bound (black) and max moved (accent) gives a black separator.
            val defaultPriceTextColor = if (priceStartTextColor == priceMiddleTextColor) {
                priceStartTextColor
            } else {
                Color.BLACK
            }

            // Span offsets: if the min string has 9 chars it spans 0 to 9, the three-char
            // separator 9 to 12, and the max string runs from 12 to 12 plus its length.
            val priceFromEnd = minPriceAvailableString.length
            val priceToStart = priceFromEnd + 3
            val priceToEnd = maxPriceAvailableString.length + priceToStart

            val priceText = SpannableStringBuilder()
            priceText.append(minPriceAvailableString)
            priceText.append(" - ")
            priceText.append(maxPriceAvailableString)

            priceText.setSpan(ForegroundColorSpan(priceStartTextColor), 0,
                    priceFromEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            priceText.setSpan(ForegroundColorSpan(defaultPriceTextColor), priceFromEnd,
                    priceToStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            priceText.setSpan(ForegroundColorSpan(priceMiddleTextColor), priceToStart,
                    priceToEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            priceTextView.text = priceText
        }


        /**
         * Selected min price from the filter, else its available lower bound; when withData
         * returns null, the slider's absolute minimum is used.
         */
        fun getSelectedMin(): Float =
                withData {
                    getSelectedMinPrice()?.value?.let { value ->
                        value.toFloat()
                    } ?: getAvailableFromFloat()
                } ?: priceRangeSeekBar.absoluteMinValue


        /**
         * Same fallback chain for the upper end: selected max, then available upper bound, then
         * the slider's absolute maximum.
         */
        fun getSelectedMax(): Float =
                withData {
                    getSelectedMaxPrice()?.value?.let { value ->
                        value.toFloat()
                    } ?: getAvailableToFloat()
                } ?: priceRangeSeekBar.absoluteMaxValue

    }

    /**
     * Callbacks to the host: activity is handed to nested value adapters, price changes come from
     * slider moves and sort changes from the sort row.
     */
    interface AvailableFiltersBornAdapterListner {

        val activity: Activity?
        fun onSelectedPriceChanged(min: Float, max: Float)
        fun onSortChanged(sortType: SortType?)
    }

    /**
     * Counts values whose active flag is set; for example three active of eight shows "3", and
     * zero hides the badge entirely.
     */
    fun markFilterSelection(values: List<Value>, text: TextViewB2b) {

        val size = values.fold(0) { acc, value -> if (value.active) acc + 1 else acc }
        text.text = size.toString()
        text.visibility = if (size > 0) View.VISIBLE else View.GONE
    }

    /**
     * With isAnimated false it only mirrors stored state: expanded if the position is in
     * expandedPosition, collapsed otherwise, with the arrow at 180 or 0 degrees and the bottom bar
     * hidden while expanded. With isAnimated true it toggles membership and animates the change.
     */
    private fun expandOrCollapse(expandableLayout: ExpandableLayout, bar: View?, arrow: View?, adapterPosition: Int, isAnimated: Boolean) {
        if (expandedPosition.contains(adapterPosition)) {
            if (isAnimated) {
                // Collapse on tap: the position is dropped so later binds keep it closed, and the
                // bar under the header shows again.
                expandedPosition.remove(adapterPosition)
                expandableLayout.collapse(true)
                arrow?.apply {
                    post {
                        rotation = 180F
                        AnimationHelper.startRotateAnimation(this, 0F, 180F, 500)
                    }
                }
                bar?.visibility = View.VISIBLE
            } else {
                expandableLayout.expand(false)
                arrow?.rotation = 180F
                arrow?.postInvalidate()
                bar?.visibility = View.INVISIBLE
            }
        } else {
            if (isAnimated) {
                // Expand on tap: the position is recorded so later binds keep it open, and the bar
                // is hidden.
                expandedPosition.add(adapterPosition)
                expandableLayout.expand(true)
                arrow?.apply {
                    post {
                        rotation = 0F
                        AnimationHelper.startRotateAnimation(this, 0F, 180F, 500)
                    }
                }
                bar?.visibility = View.INVISIBLE
            } else {
                expandableLayout.collapse(false)
                arrow?.rotation = 0F
                arrow?.postInvalidate()
                bar?.visibility = View.VISIBLE
            }
        }
    }

}
