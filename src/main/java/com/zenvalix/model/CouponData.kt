/*
 * Holds a coupon string and an optional message that goes with it.
 */
package com.zenvalix.model

class CouponData(
	val coupon: String, val message: String?
)
