/*
 * Keeps the chosen sort as a type string and matches it against a fixed list of five sort options,
 * for lookup by value or by list position; clear() resets the choice to none.
 */
package com.zenvalix.model

import com.zenvalix.model.enums.SortType

import java.io.Serializable

class Sort : Serializable {
    var selectedType: String? = null

    var sortParameterList: List<SortType> = ArrayList<SortType>().apply {
        add(SortType.NEWEST)
        add(SortType.POPULARITY)
        add(SortType.PRICE_FROM_LOW)
        add(SortType.PRICE_FROM_HIGH)
        add(SortType.SALES)
    }

    val selectedSortE: SortType?
        get() = sortParameterList.firstOrNull { it.type == this.selectedType }

    fun clear() {
        selectedType = null
    }

    /**
     * Returns -1 when no option's type equals the selected string.
     */
    fun getSelectedSortTypePosition(): Int {
        for (position in sortParameterList.indices) {
            if (sortParameterList[position].type == selectedType) return position
        }
        return -1
    }
}
