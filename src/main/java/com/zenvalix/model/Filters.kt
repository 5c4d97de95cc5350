/*
 * Holds the product-list filters and turns the user's active selections into a map keyed by filter
 * type. Price and sizes filters are always processed, while any other filter is included only when
 * it has active values. Each entry in the map is a new Filter carrying just the selected values,
 * so the stored filters stay untouched. setCategoriesFilter and clear change the stored list in
 * place.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.productList.Filter
import com.zenvalix.model.azaApi.productList.PriceFilter
import com.zenvalix.model.azaApi.productList.Value
import java.io.Serializable

class Filters : Serializable {

    /**
     * The setter copies the given list into a new mutable list, so the list container is never
     * shared with the caller, but the Filter objects in it are.
     */
    var filtersList: List<Filter> = mutableListOf()
        set(value) {
            val list = mutableListOf<Filter>()
            value.forEach {
                list.add(it)
            }
            field = list
        }

    var isModified: Boolean = false

    /**
     * Returns the first filter whose type is "categories", or null if there is none.
     */
    val categoriesFilter: Filter?
        get() = filtersList.find { it.type == "categories" }

    /**
     * Builds the map keyed by each filter's type, using "" when the type is null. A later filter
     * with the same type replaces an earlier one.
     */
    fun getFiltersMap(): Map<String, Any> {

        val map = HashMap<String, Any>()

        filtersList.forEach { itemFilter ->

            var isNeeded = itemFilter.activeValues?.let { it.size > 0 } ?: false
            // Example: a price filter with no active values still counts as needed here.
            isNeeded = isNeeded || itemFilter.type == price || itemFilter.type == sizes

            if (isNeeded) {

                if (itemFilter.type == price) {
                    // Assumes that a filter of type price is a PriceFilter, because this cast
                    // throws otherwise.
                    var minSelected = (itemFilter as PriceFilter).getSelectedMinPrice()?.value?.toFloat()
                    // A missing or non-positive selection falls back to the available bound. For
                    // example, with no selected minimum and an available-from of 100, minSelected
                    // becomes 100.0.
                    if (minSelected == null || minSelected <= 0) {
                        minSelected = itemFilter.getAvailableFromFloat()
                    }

                    var maxSelected = (itemFilter as? PriceFilter)?.getSelectedMaxPrice()?.value?.toFloat()
                    if (maxSelected == null || maxSelected <= 0) {
                        maxSelected = itemFilter.getAvailableToFloat()
                    }

                    // When either bound is still non-positive after the fallback, no price entry
                    // is added.
                    if (minSelected > 0 && maxSelected > 0) {
                        val itemFilterNew = Filter().apply {
                            // Both bounds are stored as active Values, named by the private keys,
                            // that hold the float as a string, such as "100.0".
                            values = arrayListOf(
                                Value(minSelectedPrice, minSelected.toString(), null, null, true),
                                Value(maxSelectedPrice, maxSelected.toString(), null, null, true)
                            )
                            name = (itemFilter as PriceFilter).name
                            type = (itemFilter as PriceFilter).type


                        }
                        map[itemFilter.type ?: ""] = itemFilterNew
                    }
                } else if (itemFilter.type == sizes) {
                    val itemFilterNew = Filter().apply {

                        // Sizes grouped into nested lists collect the active values of every group
                        val clothesAndShoesSelectedSettings =
                            itemFilter.values?.get(0)?.values?.isNotEmpty() ?: false

                        // Without nested groups, only the filter's top-level active values are
                        // used.
                        var values: List<Value>? = itemFilter.activeValues

                        if (clothesAndShoesSelectedSettings) {
                            val nestedActiveValues = arrayListOf<Value>()
                            itemFilter.values?.forEach { nestedActiveValues.addAll(it.activeValues as Collection<Value>) }
                            values = nestedActiveValues
                        }

                        this.values = values

                        name = itemFilter.name
                        type = itemFilter.type

                    }
                    map[itemFilter.type ?: ""] = itemFilterNew
                } else {
                    val itemFilterNew = Filter().apply {
                        values = itemFilter.activeValues

                        name = itemFilter.name
                        type = itemFilter.type


                    }
                    map[itemFilter.type ?: ""] = itemFilterNew
                }
            }
        }


        return map
    }

    /**
     * Replaces the categories entry in a copy and then reassigns the list through the setter. A
     * non-null filter requires a categories entry to exist, because an index of -1 would throw. A
     * null filter leaves the contents unchanged.
     */
    fun setCategoriesFilter(filter: Filter?) {
        val index = filtersList.indexOfFirst { it.type == "categories" }
        val list = filtersList.toMutableList()
        if (filter != null) {
            list[index] = filter
        }
        filtersList = list
    }

    /**
     * Resets the modified flag as well as the active states.
     */
    fun clear() {
        isModified = false
        // Deactivates top-level and nested values; filtersList itself is kept.
        filtersList.forEach { it.values?.forEach { value -> value.active = false; value.values?.forEach { it.active = false } } }
    }

    /**
     * The type names price and sizes are compared against Filter.type, and the two private keys
     * name the price-bound Values.
     */
    companion object {
        val price = "price"
        val sizes = "sizes"
        private val minSelectedPrice = "minSelectedPrice"
        private val maxSelectedPrice = "maxSelectedPrice"
    }
}
