package com.zenvalix.model.azaApi.productList

import kotlin.math.max
import kotlin.math.min

class PriceFilter : Filter() {

    companion object {
        val minPrice: String
            get() = "minPrice"

        val maxPrice: String
            get() = "maxPrice"

        val minSelectedPrice: String
            get() = "minSelectedPrice"

        val maxSelectedPrice: String
            get() = "maxSelectedPrice"
    }

    /**
     * The setter clamps to the available minimum, e.g. an available 20 and an input of 10 store
     * 20; -1 means none is available.
     */
    var priceFrom: Float = getAvailableFromFloat()
        set(value) {
            field = max(value, getAvailableFromFloat())
        }

    /**
     * The setter clamps to the available maximum, so inputs above it are lowered to it.
     */
    var priceTo: Float = getAvailableToFloat()
        set(value) {
            field = min(value, getAvailableToFloat())
        }


    /**
     * The selected minimum price among available
     */
    fun getSelectedMinPrice() = values?.takeIf { it.size > 2 }?.find { it.id == minSelectedPrice }

    /**
     * The selected maximum price among available
     */
    fun getSelectedMaxPrice() = values?.takeIf { it.size > 2 }?.find { it.id == maxSelectedPrice }

    /**
     * The available minimum price that can be selected
     */
    fun getAvailableFrom() = values?.takeIf { it.isNotEmpty() }?.find { it.id == minPrice }

    /**
     * The available maximum price that can be selected
     */
    fun getAvailableTo() = values?.takeIf { it.size > 1 }?.find { it.id == maxPrice }


    /**
     * -1 stands for a missing bound, and a non-numeric value throws.
     */
    fun getAvailableFromFloat() = getAvailableFrom()?.value?.toFloat() ?: -1F

    fun getAvailableToFloat() = getAvailableTo()?.value?.toFloat() ?: -1F


    override fun clear() {
        super.clear()
        // Setters clamp, so these still become the available bounds when they exist.
        priceTo = getAvailableToFloat()
        priceFrom = -1F
        getSelectedMaxPrice()?.active = false
        getSelectedMinPrice()?.active = false
    }



    fun getValues_2() {
    }
}
