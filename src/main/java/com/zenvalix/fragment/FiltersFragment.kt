/*
 * Lets the user pick a sort order and price range for a product listing, and clear price and size
 * choices, then stores the result in the shared ListingRepo. onOpen loads the repo's filters and
 * sort into fields, works out the selected price bounds, and gives the adapter a list with a sort
 * entry in front. The adapter's listener only records price and sort changes in fields. Apply and
 * onBackPressed both go through applyFilters, which writes the selection into the price filter and
 * stores filters and sort in the repo. Clean resets prices and sizes and writes the reset filters
 * back.
 */
package com.zenvalix.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.adapter.filters.AvailableFiltersBornAdapter
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.model.Filters
import com.zenvalix.model.Sort
import com.zenvalix.model.azaApi.productList.Filter
import com.zenvalix.model.azaApi.productList.PriceFilter
import com.zenvalix.model.azaApi.productList.SortFilter
import com.zenvalix.model.enums.SortType
import com.zenvalix.repository.ListingRepo
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class FiltersFragment : ToolbarChildFragment(), OnBackPressedHandler {

    /*selectedPrice*/
    private var selectedMinPrice: Float? = null
    /**
     * Together with selectedMinPrice, this is set by the adapter's price callback or by
     * setSelectedPrices; null makes applyFilters fall back to the filter's available bound.
     */
    private var selectedMaxPrice: Float? = null
    /**
     * A null sort type leads applyFilters to store a null Sort in the repo.
     */
    private var sortType: SortType? = null
    /**
     * Filters read from the repo by refreshFilters; the price and size edits below change this
     * object before it is assigned back to the repo.
     */
    private var filters: Filters? = null

    private var loadingView: ProgressBar? = null

    /**
     * Resolved on first use from the Koin scope of the hosting activity, so it needs the fragment
     * attached to a MainActivity; the cast throws otherwise.
     */
    private val listingRepo: ListingRepo by lazy {
        val mainActivity = activity as MainActivity
        mainActivity.getKoinScope().get<ListingRepo>()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_filters, container, false)
        setUpViews(root)
        return root
    }

    private fun setUpViews(v: View) {
        // applyFilters runs first, so the repo already holds the new filters and sort when
        // FiltersUpdate is posted.
        v.findViewById<View>(R.id.filters_apply).setOnClickListener {
            applyFilters()
            EventBus.post(SimpleEvents.FiltersUpdate)
            activity?.onBackPressed()
        }

        // Clean resets the filters and stores them in the repo but keeps the screen open.
        v.findViewById<View>(R.id.clean).setOnClickListener {
            if (listingRepo != null) {
                clearButtonOnClick()
                listingRepo.productCollection.filters = filters
            }
            EventBus.post(SimpleEvents.FiltersUpdate)

        }
        v.findViewById<View>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }

        loadingView = v.findViewById(R.id.loading_view)

        val availableFiltersRv = v.findViewById<RecyclerView>(R.id.rv_available_filters)
        // Callbacks only update fields; nothing reaches the repo until applyFilters runs.
        availableFiltersAdapter = AvailableFiltersBornAdapter(context, object : AvailableFiltersBornAdapter.AvailableFiltersBornAdapterListner {
                override fun onSelectedPriceChanged(min: Float, max: Float) {
                    selectedMinPrice = min
                    selectedMaxPrice = max
                }

                override fun onSortChanged(sortType: SortType?) {
                    this@FiltersFragment.sortType = sortType
                }

                override val activity: Activity? get() {
                    return this@FiltersFragment.activity
                }
            })
        val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        availableFiltersRv.layoutManager = horizontalLayoutManager
        availableFiltersRv.isNestedScrollingEnabled = false
        availableFiltersRv.adapter = availableFiltersAdapter
    }

    private var availableFiltersAdapter: AvailableFiltersBornAdapter? = null

    /**
     * Takes the first filter whose type is "price" and reads its selected min and max, falling
     * back to the available range for each bound on its own; e.g. a selected max of 80 with no
     * selected min on a 10 to 100 range gives 10 and 80.
     */
    private fun setSelectedPrices() {
        var priceFilter: PriceFilter? = null
        filters?.filtersList?.let { filtersList ->
            findFilter@ for (filter in filtersList) {
                if (filter.type == price) {
                    priceFilter = filter as PriceFilter
                    break@findFilter
                }
            }
        }

        // Keep the current selection when there is no price filter
        priceFilter?.let {
            this.selectedMinPrice = it.getSelectedMinPrice()?.value?.toFloat() ?: it.getAvailableFromFloat()
            this.selectedMaxPrice = it.getSelectedMaxPrice()?.value?.toFloat() ?: it.getAvailableToFloat()
        }

    }

    /**
     * Resets the selected bounds to the full available range of the first price filter; leaves
     * them unchanged when there is none.
     */
    private fun setDefaultPrices() {
        filters?.filtersList?.let { filtersList ->
            findFilter@ for (filter in filtersList) {
                if (filter.type == price) {
                    val priceFilter = filter as PriceFilter
                    selectedMinPrice = priceFilter.getAvailableFromFloat()
                    selectedMaxPrice = priceFilter.getAvailableToFloat()

                    break@findFilter
                }
            }
        }
    }

    /**
     * Overwrites filters and sortType from the repo, dropping any sort choice not yet applied.
     */
    private fun refreshFilters() {
        this.filters = listingRepo.productCollection.filters
        sortType = listingRepo.productCollection.sort.selectedSortE
    }

    /**
     * Builds a sort row followed by every filter, e.g. [price, sizes] becomes [SortFilter, price,
     * sizes]; with no filters the list is empty, without even the sort row.
     */
    private fun setUpFilters() {
        availableFiltersAdapter?.data = filters?.filtersList?.let {it1 ->
            ArrayList<Filter>().also {
                it.add(SortFilter())
                it.addAll(it1)
            }
        } ?: ArrayList<Filter>()
        availableFiltersAdapter?.sortType = sortType
    }

    /**
     * Writes the selection into the first price filter, marks the filters modified, and stores
     * filters and sort in the repo.
     */
    private fun applyFilters() {
        filters?.filtersList?.let { filtersList ->
            findFilter@ for (filter in filtersList) {
                if (filter.type == price) {
                    (filter as PriceFilter).apply {
                        // A null selection falls back to the filter's available bound.
                        priceFrom = this@FiltersFragment.selectedMinPrice ?: getAvailableFromFloat()
                        priceTo = this@FiltersFragment.selectedMaxPrice ?: getAvailableToFloat()

                        // Only when the filter has more than two values are the entries with the
                        // minSelectedPrice and maxSelectedPrice ids overwritten with the bounds as
                        // strings, e.g. "25.0".
                        filter.values?.let { it ->
                            if (it.size > 2) {
                                val temp = values
                                for (value in temp ?: ArrayList()) {
                                    if (value.id == cminSelectedPrice) {
                                        value.value = priceFrom.toString()
                                    }
                                    if (value.id == cmaxSelectedPrice) {
                                        value.value = priceTo.toString()
                                    }
                                }
                            }
                        }
                    }
                    break@findFilter
                }
            }
        }

        filters?.isModified = true
        if (listingRepo != null) {
            listingRepo.productCollection.filters = filters
            // Sort becomes null when no sort type is chosen or its type is null.
            listingRepo.productCollection.sort = sortType?.type?.let {
                Sort().apply {
                    selectedType = it
                }
            }
        }
    }

    /**
     * Shows the loading view for 600 ms, reloads filters from the repo, resets prices to the full
     * range and turns off size choices, then calls clear() and rebuilds the adapter data.
     */
    private fun clearButtonOnClick() {
        loadingView?.visibility = View.VISIBLE
        loadingView?.postDelayed({
            loadingView?.visibility = View.GONE
        }, 600)
        // Must come before setDefaultPrices, which reads the filters loaded here.
        refreshFilters()
        setDefaultPrices()
        filters?.filtersList?.let { filtersList ->
            findFilter@ for (filter in filtersList) {
                if (filter.type == price) {
                    (filter as PriceFilter).apply {
                        priceFrom = getAvailableFromFloat()
                        priceTo = getAvailableToFloat()
                        // The min and max value entries get the default range that
                        // setDefaultPrices just put in the fields.
                        filter.values?.let {
                            if (it.size > 2) {
                                filter.values?.let {
                                    it.forEach { value ->
                                        if (value.id == cminSelectedPrice) {
                                            value.value = this@FiltersFragment.selectedMinPrice.toString()
                                        }
                                        if (value.id == cmaxSelectedPrice) {
                                            value.value = this@FiltersFragment.selectedMaxPrice.toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if(filter.type == sizes){
                    // Turns off every nested size value, but only when the first entry has nested
                    // values.
                    if (filter.values?.isNotEmpty() == true && filter.values?.get(0)?.values?.isNotEmpty() == true) {
                        filter.values?.forEach { it ->
                            it.values?.forEach {
                                it.active = false
                            }
                        }
                    }
                }
            }
        }
        filters?.clear()
        setUpFilters()
    }

    /**
     * The order matters: setSelectedPrices and setUpFilters read the filters that refreshFilters
     * loads.
     */
    fun onOpen(listingRepo: ListingRepo) {
        Timber.e("OnOpen")
        refreshFilters()
        setSelectedPrices()
        setUpFilters()
        availableFiltersAdapter?.notifyDataSetChanged()
    }

    /**
     * Drops the loaded filters and sort and clears the adapter's sort; the selected price fields
     * and the adapter data stay as they are.
     */
    fun onClearView() {
        filters = null
        sortType = null
        availableFiltersAdapter?.sortType = null
        availableFiltersAdapter?.notifyDataSetChanged()
    }

    /**
     * Type strings compared against Filter.type to find the price and size filters.
     */
    val price = "price"
    val sizes = "sizes"

    /**
     * Commits the selection before passing the press to the activity, and reports it as handled.
     */
    override fun onBackPressed(): Boolean {
        applyFilters();
        activity?.onBackPressed()

        return true
    }

    companion object {
        /**
         * Ids of the value entries in a price filter that hold the chosen min and max.
         */
        val cminSelectedPrice = "minSelectedPrice"
        val cmaxSelectedPrice = "maxSelectedPrice"
    }
}
