/*
 * Coupon payload added on top of the shared response base fields.
 */
package com.zenvalix.model

import com.zenvalix.model.azaApi.ResponseModelBase

class CouponResponse(
	val data: CouponData
) : ResponseModelBase()
