/*
 * Holds three string values for one benefit entry: price, returns and points.
 */
package com.zenvalix.model.azaApi

data class BenefitList(
    val price: String,
    val returns: String,
    val points: String
)
