/*
 * Wraps a possibly null rewards program coupon in the shared API response base type.
 */
package com.zenvalix.fragment.wishlist

import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.RewardsProgramCoupon

data class RewardsCouponResponse(val data: RewardsProgramCoupon?) : ResponseModelBase()
