/*
 * Holds three benefit texts, price, returns and points, as strings.
 */
package com.zenvalix.model

data class BenefitList(
    val price: String,
    val returns: String,
    val points: String
)
